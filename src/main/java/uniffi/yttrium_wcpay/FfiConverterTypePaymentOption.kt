/*
 * Encodes PaymentOption as its id string followed directly by its PayAmount.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypePaymentOption: FfiConverterRustBuffer<PaymentOption> {
    /**
     * The order must match write: the id first, then the amount.
     */
    override fun read(buf: ByteBuffer): PaymentOption {
        return PaymentOption(
            FfiConverterString.read(buf),
            FfiConverterTypePayAmount.read(buf),
        )
    }

    override fun allocationSize(value: PaymentOption) = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterTypePayAmount.allocationSize(value.`amount`)
    )

    override fun write(value: PaymentOption, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterTypePayAmount.write(value.`amount`, buf)
    }
}
