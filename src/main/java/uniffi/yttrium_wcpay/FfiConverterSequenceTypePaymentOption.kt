/*
 * Reads and writes List<PaymentOption> with a 4-byte count prefix and per-element encoding by
 * FfiConverterTypePaymentOption.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterSequenceTypePaymentOption: FfiConverterRustBuffer<List<PaymentOption>> {
    override fun read(buf: ByteBuffer): List<PaymentOption> {
        val len = buf.getInt()
        return List<PaymentOption>(len) {
            FfiConverterTypePaymentOption.read(buf)
        }
    }

    override fun allocationSize(value: List<PaymentOption>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypePaymentOption.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<PaymentOption>, buf: ByteBuffer) {
        // The count must be written before the elements because read takes it first to know how
        // many options to decode.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypePaymentOption.write(it, buf)
        }
    }
}
