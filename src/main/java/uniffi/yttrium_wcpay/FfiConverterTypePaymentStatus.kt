/*
 * Encodes the PaymentStatus enum as a 4-byte int holding its ordinal plus one, so the first
 * constant travels as 1.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

object FfiConverterTypePaymentStatus: FfiConverterRustBuffer<PaymentStatus> {
    override fun read(buf: ByteBuffer) = try {
        // Values outside 1..size, including 0, fail this lookup and are rethrown below.
        PaymentStatus.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: PaymentStatus) = 4UL

    override fun write(value: PaymentStatus, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
