/*
 * Checks the byte layout shared with the native side. A converter's written record must read back
 * equal with no bytes left over. An error buffer starts with a 4-byte variant tag, unknown tags
 * are refused, and string length prefixes count UTF-8 bytes.
 */
package uniffi.yttrium_wcpay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.ByteBuffer

class WireFormatTest {
    private fun <T> roundTrip(converter: FfiConverterRustBuffer<T>, value: T): T {
        // Sized exactly by allocationSize, so if write needs more room, ByteBuffer throws
        // BufferOverflowException.
        val buf = ByteBuffer.allocate(converter.allocationSize(value).toInt())
        converter.write(value, buf)
        // Sets the limit to the bytes written and rewinds, so read sees exactly those.
        buf.flip()
        val back = converter.read(buf)
        // Fails when read consumes fewer bytes than write produced.
        assertFalse("bytes left after reading", buf.hasRemaining())
        return back
    }

    @Test
    fun nestedRecordReadsBackEqual() {
        val amount = PayAmount("iso4217/USD", "1250", AmountDisplay("USD", "US Dollar", 2, null, "https://icons/net.png", "Base"))
        val response = PaymentOptionsResponse(
            "pay_7",
            PaymentInfo(PaymentStatus.REQUIRES_ACTION, amount, MerchantInfo("Shop", null)),
            listOf(PaymentOption("eip155:1", amount), PaymentOption("eip155:8453", amount)),
            CollectDataAction(listOf(CollectDataField("dob", "Date of birth", true, CollectDataFieldType.DATE)), null, "{}"),
        )
        assertEquals(response, roundTrip(FfiConverterTypePaymentOptionsResponse, response))
    }

    @Test
    fun errorBufferDecodesToItsVariant() {
        val buf = ByteBuffer.allocate(64)
        // The test expects tag 4 to select InvalidSignature, followed by the message as a
        // length-prefixed string.
        buf.putInt(4)
        FfiConverterString.write("wrong signature count", buf)
        buf.flip()
        val error = FfiConverterTypeConfirmPaymentError.read(buf)
        assertTrue(error is ConfirmPaymentException.InvalidSignature)
        assertEquals("wrong signature count", error.message)
    }

    @Test
    fun unknownTagsAreRefused() {
        assertThrows(RuntimeException::class.java) {
            // putInt at index 0 leaves the position at 0, so read starts at the tag. size + 1 lies
            // past the last variant whether tags start at 0 or at 1.
            FfiConverterTypePaymentStatus.read(ByteBuffer.allocate(4).putInt(0, PaymentStatus.values().size + 1))
        }
        assertThrows(RuntimeException::class.java) {
            // The test expects 3 to be outside GetPaymentRequestError's variants.
            FfiConverterTypeGetPaymentRequestError.read(ByteBuffer.allocate(4).putInt(0, 3))
        }
    }

    @Test
    fun nonAsciiStringPrefixCountsBytes() {
        val text = "café 支付 💳"
        val buf = ByteBuffer.allocate(FfiConverterString.allocationSize(text).toInt())
        FfiConverterString.write(text, buf)
        // The prefix holds 17 bytes, not the string's length of 10. é takes 2 bytes, each CJK
        // character 3, and the emoji 4 while counting as two UTF-16 chars.
        assertEquals(text.toByteArray(Charsets.UTF_8).size, buf.getInt(0))
        buf.flip()
        assertEquals(text, FfiConverterString.read(buf))
    }
}
