/*
 * Serializes ConfirmPaymentException values to and from a ByteBuffer for the uniffi bridge. Each
 * value is a 4-byte Int tag naming the variant, followed by that variant's single string field v1.
 * read turns the tag back into a variant and hands the string to FfiConverterString, and write
 * emits the same tag and then the string. allocationSize reports how many bytes write will need,
 * so a caller can size the buffer first. All three methods share one numbering, 1 through 14 in
 * declaration order, and they stay correct only while read, write and allocationSize agree on it.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

import kotlin.ULong

public object FfiConverterTypeConfirmPaymentError : FfiConverterRustBuffer<ConfirmPaymentException> {
    override fun read(buf: ByteBuffer): ConfirmPaymentException {
        
            // getInt consumes the 4-byte tag, so the buffer must be positioned at the start of an
            // encoded error; the string that follows is read only after the tag has picked the
            // variant.
            return when(buf.getInt()) {
            // Every branch reads exactly one string, the next field in the buffer, and passes it
            // as the variant's only constructor argument, which write later emits from v1.
            1 -> ConfirmPaymentException.PaymentNotFound(
                FfiConverterString.read(buf),
                )
            2 -> ConfirmPaymentException.PaymentExpired(
                FfiConverterString.read(buf),
                )
            3 -> ConfirmPaymentException.InvalidOption(
                FfiConverterString.read(buf),
                )
            4 -> ConfirmPaymentException.InvalidSignature(
                FfiConverterString.read(buf),
                )
            5 -> ConfirmPaymentException.RouteExpired(
                FfiConverterString.read(buf),
                )
            6 -> ConfirmPaymentException.QuoteExpired(
                FfiConverterString.read(buf),
                )
            7 -> ConfirmPaymentException.NoConnection(
                FfiConverterString.read(buf),
                )
            8 -> ConfirmPaymentException.RequestTimeout(
                FfiConverterString.read(buf),
                )
            9 -> ConfirmPaymentException.ConnectionFailed(
                FfiConverterString.read(buf),
                )
            10 -> ConfirmPaymentException.RateLimited(
                FfiConverterString.read(buf),
                )
            11 -> ConfirmPaymentException.Http(
                FfiConverterString.read(buf),
                )
            12 -> ConfirmPaymentException.InternalException(
                FfiConverterString.read(buf),
                )
            13 -> ConfirmPaymentException.UnsupportedMethod(
                FfiConverterString.read(buf),
                )
            // 14 is the highest tag; any other Int, including 0 or a negative value, reaches the
            // else branch and throws, with the tag already consumed and the string left unread.
            14 -> ConfirmPaymentException.PollingTimeout(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * Each case is the 4 bytes of the Int tag plus whatever FfiConverterString counts for v1, so a
     * variant whose string FfiConverterString sizes at 10 bytes reports 14.
     */
    override fun allocationSize(value: ConfirmPaymentException): ULong {
        // This when is an expression with no else branch, so adding a subtype to
        // ConfirmPaymentException stops compilation here until it gets its own size case.
        return when(value) {
            is ConfirmPaymentException.PaymentNotFound -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.PaymentExpired -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.InvalidOption -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.InvalidSignature -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.RouteExpired -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.QuoteExpired -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.NoConnection -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.RequestTimeout -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.ConnectionFailed -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.RateLimited -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.Http -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.InternalException -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.UnsupportedMethod -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
            is ConfirmPaymentException.PollingTimeout -> {
            (
                4UL +
                FfiConverterString.allocationSize(value.v1)
            )
            }
        }
    }

    /**
     * Writes the tag before the string, the same order read expects; the buffer needs at least
     * allocationSize(value) bytes left, since putInt throws BufferOverflowException when fewer
     * than 4 bytes remain.
     */
    override fun write(value: ConfirmPaymentException, buf: ByteBuffer) {
        when(value) {
            is ConfirmPaymentException.PaymentNotFound -> {
                // Tag 1 here must match the 1 branch in read: a PaymentNotFound written here comes
                // back from read as PaymentNotFound with the same v1 text.
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                // Unit gives each branch the same type; it has no effect on the buffer.
                Unit
            }
            is ConfirmPaymentException.PaymentExpired -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is ConfirmPaymentException.InvalidOption -> {
                buf.putInt(3)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is ConfirmPaymentException.InvalidSignature -> {
                buf.putInt(4)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is ConfirmPaymentException.RouteExpired -> {
                buf.putInt(5)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is ConfirmPaymentException.QuoteExpired -> {
                buf.putInt(6)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is ConfirmPaymentException.NoConnection -> {
                buf.putInt(7)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is ConfirmPaymentException.RequestTimeout -> {
                buf.putInt(8)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is ConfirmPaymentException.ConnectionFailed -> {
                buf.putInt(9)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is ConfirmPaymentException.RateLimited -> {
                buf.putInt(10)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is ConfirmPaymentException.Http -> {
                buf.putInt(11)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is ConfirmPaymentException.InternalException -> {
                buf.putInt(12)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is ConfirmPaymentException.UnsupportedMethod -> {
                buf.putInt(13)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is ConfirmPaymentException.PollingTimeout -> {
                // A new variant needs the next tag, 15, in both this method and read, plus a size
                // case in allocationSize.
                buf.putInt(14)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }
    }
}
