/*
 * Holds the result of a confirmation: a status, whether it is final, an optional delay before
 * polling again in milliseconds, and optional result info.
 */
package uniffi.yttrium_wcpay

data class ConfirmPaymentResultResponse (
    var `status`: PaymentStatus,
    var `isFinal`: kotlin.Boolean,
    var `pollInMs`: kotlin.Long?,
    var `info`: PaymentResultInfo?
)
