/*
 * Converts PayJsonException to and from the buffer form a failed native call uses for its error.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

// A 4-byte tag, 1-based in the order below, then the variant's one string.
public object FfiConverterTypePayJsonError : FfiConverterRustBuffer<PayJsonException> {
    override fun read(buf: ByteBuffer): PayJsonException {
        // For example, tag 3 followed by the string reads back as RequestFailed with that string
        // as its message. Any tag other than 1 to 3 throws.
        return when (buf.getInt()) {
            1 -> PayJsonException.MissingAuth(FfiConverterString.read(buf))
            2 -> PayJsonException.InvalidRequest(FfiConverterString.read(buf))
            3 -> PayJsonException.RequestFailed(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Every variant takes a 4-byte tag plus its one string, so the size depends only on the
     * message.
     */
    override fun allocationSize(value: PayJsonException): ULong = when (value) {
        is PayJsonException.MissingAuth -> 4UL + FfiConverterString.allocationSize(value.v1)
        is PayJsonException.InvalidRequest -> 4UL + FfiConverterString.allocationSize(value.v1)
        is PayJsonException.RequestFailed -> 4UL + FfiConverterString.allocationSize(value.v1)
    }

    /**
     * Each branch writes the same tag that read maps back, which keeps the three variants in step
     * with read.
     */
    override fun write(value: PayJsonException, buf: ByteBuffer) {
        when (value) {
            is PayJsonException.MissingAuth -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
            }
            is PayJsonException.InvalidRequest -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
            }
            is PayJsonException.RequestFailed -> {
                buf.putInt(3)
                FfiConverterString.write(value.v1, buf)
            }
        }
    }
}
