/*
 * Holds errors from fetching payment options. The ErrorHandler lifts a native error buffer into
 * the InvalidPaymentLink variant, which carries its message as v1.
 */
package uniffi.yttrium_wcpay

sealed class GetPaymentOptionsException(message: kotlin.String) : kotlin.Exception(message) {
    class InvalidPaymentLink(val `v1`: kotlin.String) : GetPaymentOptionsException(`v1`)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<GetPaymentOptionsException> {
        override fun lift(error_buf: RustBuffer.ByValue): GetPaymentOptionsException = FfiConverterTypeGetPaymentOptionsError.lift(error_buf)
    }
}
