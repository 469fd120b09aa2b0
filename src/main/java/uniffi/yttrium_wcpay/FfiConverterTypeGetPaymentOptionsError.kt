/*
 * Converts GetPaymentOptionsException to and from the buffer form a failed native call uses for
 * its error.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

// A 4-byte tag, 1-based in the order below, then the variant's one string.
public object FfiConverterTypeGetPaymentOptionsError : FfiConverterRustBuffer<GetPaymentOptionsException> {
    override fun read(buf: ByteBuffer): GetPaymentOptionsException {
        // Any tag other than 1 throws, because InvalidPaymentLink is the only variant.
        return when (buf.getInt()) {
            1 -> GetPaymentOptionsException.InvalidPaymentLink(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Takes 4 bytes for the tag plus the string. The when covers every case of the sealed class,
     * so a new variant will not compile until it is added here.
     */
    override fun allocationSize(value: GetPaymentOptionsException): ULong = when (value) {
        is GetPaymentOptionsException.InvalidPaymentLink -> 4UL + FfiConverterString.allocationSize(value.v1)
    }

    override fun write(value: GetPaymentOptionsException, buf: ByteBuffer) {
        when (value) {
            is GetPaymentOptionsException.InvalidPaymentLink -> {
                // This tag must be the one read maps back to this variant, so that read(write(x))
                // returns the same variant.
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
            }
        }
    }
}
