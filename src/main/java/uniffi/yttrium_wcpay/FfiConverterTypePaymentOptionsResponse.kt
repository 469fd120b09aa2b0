/*
 * Serializes a PaymentOptionsResponse to and from a byte buffer as four fields in a fixed order:
 * the payment id string, optional info, the list of options and an optional collect-data action.
 * read rebuilds the object from that sequence and write emits it. allocationSize adds up each
 * field converter's size, so a caller can size the buffer before calling write.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

object FfiConverterTypePaymentOptionsResponse: FfiConverterRustBuffer<PaymentOptionsResponse> {
    override fun read(buf: ByteBuffer): PaymentOptionsResponse {
        // Arguments are read by position, so this order must match both write and the
        // constructor's parameter order.
        return PaymentOptionsResponse(
            FfiConverterString.read(buf),
            FfiConverterOptionalTypePaymentInfo.read(buf),
            FfiConverterSequenceTypePaymentOption.read(buf),
            FfiConverterOptionalTypeCollectDataAction.read(buf),
        )
    }

    override fun allocationSize(value: PaymentOptionsResponse) = (
            FfiConverterString.allocationSize(value.`paymentId`) +
            FfiConverterOptionalTypePaymentInfo.allocationSize(value.`info`) +
            FfiConverterSequenceTypePaymentOption.allocationSize(value.`options`) +
            FfiConverterOptionalTypeCollectDataAction.allocationSize(value.`collectData`)
    )

    override fun write(value: PaymentOptionsResponse, buf: ByteBuffer) {
        FfiConverterString.write(value.`paymentId`, buf)
        FfiConverterOptionalTypePaymentInfo.write(value.`info`, buf)
        FfiConverterSequenceTypePaymentOption.write(value.`options`, buf)
        FfiConverterOptionalTypeCollectDataAction.write(value.`collectData`, buf)
    }
}
