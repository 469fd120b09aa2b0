/*
 * Holds errors of the JSON client. The ErrorHandler lifts a native error buffer through
 * FfiConverterTypePayJsonError into one of three variants, each carrying its message as v1.
 */
package uniffi.yttrium_wcpay

sealed class PayJsonException(message: kotlin.String) : kotlin.Exception(message) {
    class MissingAuth(val `v1`: kotlin.String) : PayJsonException(`v1`)

    class InvalidRequest(val `v1`: kotlin.String) : PayJsonException(`v1`)

    class RequestFailed(val `v1`: kotlin.String) : PayJsonException(`v1`)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<PayJsonException> {
        override fun lift(error_buf: RustBuffer.ByValue): PayJsonException = FfiConverterTypePayJsonError.lift(error_buf)
    }
}
