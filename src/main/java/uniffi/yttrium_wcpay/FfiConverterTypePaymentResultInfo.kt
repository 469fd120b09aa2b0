/*
 * Converts PaymentResultInfo to and from a byte buffer as a transaction id string followed by a
 * PayAmount. read, write and allocationSize all walk these two fields in the same order, which the
 * byte layout depends on.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

object FfiConverterTypePaymentResultInfo: FfiConverterRustBuffer<PaymentResultInfo> {
    override fun read(buf: ByteBuffer): PaymentResultInfo {
        return PaymentResultInfo(
            FfiConverterString.read(buf),
            FfiConverterTypePayAmount.read(buf),
        )
    }

    override fun allocationSize(value: PaymentResultInfo) = (
            FfiConverterString.allocationSize(value.`txId`) +
            FfiConverterTypePayAmount.allocationSize(value.`optionAmount`)
    )

    override fun write(value: PaymentResultInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.`txId`, buf)
        FfiConverterTypePayAmount.write(value.`optionAmount`, buf)
    }
}
