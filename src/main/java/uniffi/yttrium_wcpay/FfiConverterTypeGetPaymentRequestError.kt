/*
 * Converts GetPaymentRequestException to and from the buffer form a failed native call uses for
 * its error.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

// A 4-byte tag, 1-based in the order below, then the variant's one string.
public object FfiConverterTypeGetPaymentRequestError : FfiConverterRustBuffer<GetPaymentRequestException> {
    override fun read(buf: ByteBuffer): GetPaymentRequestException {
        // Tag 2 followed by a string reads as InvalidOption. Tags other than 1 and 2 throw.
        return when (buf.getInt()) {
            1 -> GetPaymentRequestException.PaymentNotFound(FfiConverterString.read(buf))
            2 -> GetPaymentRequestException.InvalidOption(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Both variants take the same size: a 4-byte tag plus the string's own size.
     */
    override fun allocationSize(value: GetPaymentRequestException): ULong = when (value) {
        is GetPaymentRequestException.PaymentNotFound -> 4UL + FfiConverterString.allocationSize(value.v1)
        is GetPaymentRequestException.InvalidOption -> 4UL + FfiConverterString.allocationSize(value.v1)
    }

    /**
     * The tags written here must match the ones in read. Swapping them would turn PaymentNotFound
     * into InvalidOption on the other side.
     */
    override fun write(value: GetPaymentRequestException, buf: ByteBuffer) {
        when (value) {
            is GetPaymentRequestException.PaymentNotFound -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
            }
            is GetPaymentRequestException.InvalidOption -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
            }
        }
    }
}
