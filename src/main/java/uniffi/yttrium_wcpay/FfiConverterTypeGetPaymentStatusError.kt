package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

/**
 * Each error is encoded as a 4-byte variant tag followed by its one string field. The tag numbers
 * here must match the ones write uses and the ones the reader on the other side of the buffer
 * expects.
 */
public object FfiConverterTypeGetPaymentStatusError : FfiConverterRustBuffer<GetPaymentStatusException> {
    override fun read(buf: ByteBuffer): GetPaymentStatusException {
        // Tags start at 1, not 0. Any other value means the buffer is out of step, so reading
        // stops with an exception instead of guessing a variant.
        return when (buf.getInt()) {
            1 -> GetPaymentStatusException.PaymentNotFound(
                FfiConverterString.read(buf),
            )
            2 -> GetPaymentStatusException.NoConnection(
                FfiConverterString.read(buf),
            )
            3 -> GetPaymentStatusException.RequestTimeout(
                FfiConverterString.read(buf),
            )
            4 -> GetPaymentStatusException.ConnectionFailed(
                FfiConverterString.read(buf),
            )
            5 -> GetPaymentStatusException.RateLimited(
                FfiConverterString.read(buf),
            )
            6 -> GetPaymentStatusException.Http(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * This must give exactly the bytes write produces, since the buffer is sized from it: 4 for
     * the tag plus the encoded message.
     */
    override fun allocationSize(value: GetPaymentStatusException) = when (value) {
        is GetPaymentStatusException.PaymentNotFound -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
        is GetPaymentStatusException.NoConnection -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
        is GetPaymentStatusException.RequestTimeout -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
        is GetPaymentStatusException.ConnectionFailed -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
        is GetPaymentStatusException.RateLimited -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
        is GetPaymentStatusException.Http -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
    }

    /**
     * The tag goes first and the message after it, the same order read consumes them.
     */
    override fun write(value: GetPaymentStatusException, buf: ByteBuffer) {
        when (value) {
            is GetPaymentStatusException.PaymentNotFound -> {
                // Tag 1 pairs with PaymentNotFound in read, so renumbering only one side would
                // swap variants.
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is GetPaymentStatusException.NoConnection -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is GetPaymentStatusException.RequestTimeout -> {
                buf.putInt(3)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is GetPaymentStatusException.ConnectionFailed -> {
                buf.putInt(4)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is GetPaymentStatusException.RateLimited -> {
                buf.putInt(5)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is GetPaymentStatusException.Http -> {
                buf.putInt(6)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which ensures it is exhaustive */ }
    }
}
