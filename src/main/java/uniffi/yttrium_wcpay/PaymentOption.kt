/*
 * Holds an option id paired with a PayAmount.
 */
package uniffi.yttrium_wcpay

data class PaymentOption (
    var `id`: kotlin.String,
    var `amount`: PayAmount
)
