/*
 * Converts PaymentStatusResponse to and from a byte buffer as the payment id string, the status
 * enum and the final flag, in that order.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

object FfiConverterTypePaymentStatusResponse: FfiConverterRustBuffer<PaymentStatusResponse> {
    override fun read(buf: ByteBuffer): PaymentStatusResponse {
        return PaymentStatusResponse(
            FfiConverterString.read(buf),
            FfiConverterTypePaymentStatus.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The status always adds 4 bytes, while the string's share depends on its length.
     */
    override fun allocationSize(value: PaymentStatusResponse) = (
            FfiConverterString.allocationSize(value.`paymentId`) +
            FfiConverterTypePaymentStatus.allocationSize(value.`status`) +
            FfiConverterBoolean.allocationSize(value.`isFinal`)
    )

    /**
     * Field order here must mirror read, since the buffer carries no field names.
     */
    override fun write(value: PaymentStatusResponse, buf: ByteBuffer) {
        FfiConverterString.write(value.`paymentId`, buf)
        FfiConverterTypePaymentStatus.write(value.`status`, buf)
        FfiConverterBoolean.write(value.`isFinal`, buf)
    }
}
