/*
 * Holds a payment id with its current status and whether that status is final.
 */
package uniffi.yttrium_wcpay

data class PaymentStatusResponse (
    var `paymentId`: kotlin.String,
    var `status`: PaymentStatus,
    var `isFinal`: kotlin.Boolean
)
