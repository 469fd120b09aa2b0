/*
 * Converts a ConfirmPaymentResultResponse to and from a ByteBuffer by handing each of its four
 * fields, in the fixed order status, isFinal, pollInMs, info, to that field's own converter;
 * allocationSize adds up the same four sizes.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

import kotlin.ULong

public object FfiConverterTypeConfirmPaymentResultResponse: FfiConverterRustBuffer<ConfirmPaymentResultResponse> {
    override fun read(buf: ByteBuffer): ConfirmPaymentResultResponse {
        // Arguments are read positionally, so this order must match write's order and the
        // constructor's parameter order, or fields would be decoded from the wrong bytes.
        return ConfirmPaymentResultResponse(
            FfiConverterTypePaymentStatus.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalTypePaymentResultInfo.read(buf),
        )
    }

    override fun allocationSize(value: ConfirmPaymentResultResponse): ULong = (
            FfiConverterTypePaymentStatus.allocationSize(value.`status`) +
            FfiConverterBoolean.allocationSize(value.`isFinal`) +
            FfiConverterOptionalLong.allocationSize(value.`pollInMs`) +
            FfiConverterOptionalTypePaymentResultInfo.allocationSize(value.`info`)
    )

    override fun write(value: ConfirmPaymentResultResponse, buf: ByteBuffer) {
            FfiConverterTypePaymentStatus.write(value.`status`, buf)
            FfiConverterBoolean.write(value.`isFinal`, buf)
            FfiConverterOptionalLong.write(value.`pollInMs`, buf)
            FfiConverterOptionalTypePaymentResultInfo.write(value.`info`, buf)
    }
}
