/*
 * Holds errors from a payment status lookup. There are six variants, each carrying one message
 * string. The ErrorHandler companion lifts a native error buffer into the matching variant.
 * Because the class is sealed, a when over it must cover all six.
 */
package uniffi.yttrium_wcpay

sealed class GetPaymentStatusException(message: kotlin.String) : kotlin.Exception(message) {
    class PaymentNotFound(val `v1`: kotlin.String) : GetPaymentStatusException(`v1`)

    class NoConnection(val `v1`: kotlin.String) : GetPaymentStatusException(`v1`)

    class RequestTimeout(val `v1`: kotlin.String) : GetPaymentStatusException(`v1`)

    class ConnectionFailed(val `v1`: kotlin.String) : GetPaymentStatusException(`v1`)

    class RateLimited(val `v1`: kotlin.String) : GetPaymentStatusException(`v1`)

    class Http(val `v1`: kotlin.String) : GetPaymentStatusException(`v1`)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<GetPaymentStatusException> {
        override fun lift(error_buf: RustBuffer.ByValue): GetPaymentStatusException = FfiConverterTypeGetPaymentStatusError.lift(error_buf)
    }
}
