/*
 * Serializes PayAmount as the unit string, then the value string, then display through
 * FfiConverterTypeAmountDisplay, with read, write and allocationSize all walking the fields in
 * that order.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypePayAmount : FfiConverterRustBuffer<PayAmount> {
    override fun read(buf: ByteBuffer): PayAmount {
        return PayAmount(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeAmountDisplay.read(buf),
        )
    }

    /**
     * The size is the sum of each field's encoded size, so it matches the bytes write emits for
     * the same value.
     */
    override fun allocationSize(value: PayAmount) = (
            FfiConverterString.allocationSize(value.`unit`)
                    + FfiConverterString.allocationSize(value.`value`)
                    + FfiConverterTypeAmountDisplay.allocationSize(value.`display`)
            )

    override fun write(value: PayAmount, buf: ByteBuffer) {
        FfiConverterString.write(value.`unit`, buf)
        FfiConverterString.write(value.`value`, buf)
        FfiConverterTypeAmountDisplay.write(value.`display`, buf)
    }
}
