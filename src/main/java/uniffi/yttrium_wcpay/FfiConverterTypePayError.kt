package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

/**
 * This uses the same layout as the other error converters, a 4-byte tag and then the fields, but
 * with its own numbering, so tag 1 here is NoConnection, not PaymentNotFound.
 */
public object FfiConverterTypePayError : FfiConverterRustBuffer<PayException> {
    override fun read(buf: ByteBuffer): PayException {
        // Only tags 1 to 7 are valid. Any other value throws rather than yielding a wrong variant.
        return when (buf.getInt()) {
            1 -> PayException.NoConnection(
                FfiConverterString.read(buf),
            )
            2 -> PayException.RequestTimeout(
                FfiConverterString.read(buf),
            )
            3 -> PayException.ConnectionFailed(
                FfiConverterString.read(buf),
            )
            4 -> PayException.RateLimited(
                FfiConverterString.read(buf),
            )
            5 -> PayException.Http(
                FfiConverterString.read(buf),
            )
            6 -> PayException.Api(
                FfiConverterString.read(buf),
            )
            // Timeout has no fields, so nothing after its tag is read.
            7 -> PayException.Timeout()
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * This must equal the bytes write emits: 4 for the tag plus the message, or only 4 for
     * Timeout.
     */
    override fun allocationSize(value: PayException) = when (value) {
        is PayException.NoConnection -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
        is PayException.RequestTimeout -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
        is PayException.ConnectionFailed -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
        is PayException.RateLimited -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
        is PayException.Http -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
        is PayException.Api -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
            + FfiConverterString.allocationSize(value.v1)
        )
        is PayException.Timeout -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
    }

    /**
     * The tag numbers below must stay in step with read. Adding a variant means a new tag on both
     * sides and a new branch in allocationSize.
     */
    override fun write(value: PayException, buf: ByteBuffer) {
        when (value) {
            is PayException.NoConnection -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is PayException.RequestTimeout -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is PayException.ConnectionFailed -> {
                buf.putInt(3)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is PayException.RateLimited -> {
                buf.putInt(4)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is PayException.Http -> {
                buf.putInt(5)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is PayException.Api -> {
                buf.putInt(6)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is PayException.Timeout -> {
                // Only the tag is written for Timeout, which matches its 4-byte size.
                buf.putInt(7)
                Unit
            }
        }.let { /* this makes the `when` an expression which ensures it is exhaustive */ }
    }
}
