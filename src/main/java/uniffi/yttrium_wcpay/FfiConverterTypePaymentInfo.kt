/*
 * Encodes PaymentInfo as its three fields back to back, each through its own converter, with no
 * tags or lengths between them.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypePaymentInfo: FfiConverterRustBuffer<PaymentInfo> {
    /**
     * The fields are read in constructor order: status, amount, merchant. That must match the
     * order in write, or every field after a mismatch is misread.
     */
    override fun read(buf: ByteBuffer): PaymentInfo {
        return PaymentInfo(
            FfiConverterTypePaymentStatus.read(buf),
            FfiConverterTypePayAmount.read(buf),
            FfiConverterTypeMerchantInfo.read(buf),
        )
    }

    /**
     * The size is the sum of the field sizes, because nothing else is written.
     */
    override fun allocationSize(value: PaymentInfo) = (
            FfiConverterTypePaymentStatus.allocationSize(value.`status`) +
            FfiConverterTypePayAmount.allocationSize(value.`amount`) +
            FfiConverterTypeMerchantInfo.allocationSize(value.`merchant`)
    )

    override fun write(value: PaymentInfo, buf: ByteBuffer) {
        FfiConverterTypePaymentStatus.write(value.`status`, buf)
        FfiConverterTypePayAmount.write(value.`amount`, buf)
        FfiConverterTypeMerchantInfo.write(value.`merchant`, buf)
    }
}
