/*
 * Holds errors from fetching a payment request. There are two variants, each carrying its message
 * as v1. The ErrorHandler lifts a native error buffer through
 * FfiConverterTypeGetPaymentRequestError, whose tags 1 and 2 select PaymentNotFound and
 * InvalidOption.
 */
package uniffi.yttrium_wcpay

sealed class GetPaymentRequestException(message: kotlin.String) : kotlin.Exception(message) {
    class PaymentNotFound(val `v1`: kotlin.String) : GetPaymentRequestException(`v1`)

    class InvalidOption(val `v1`: kotlin.String) : GetPaymentRequestException(`v1`)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<GetPaymentRequestException> {
        override fun lift(error_buf: RustBuffer.ByValue): GetPaymentRequestException = FfiConverterTypeGetPaymentRequestError.lift(error_buf)
    }
}
