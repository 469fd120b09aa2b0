/*
 * Holds a transaction id and the amount of the option that was used.
 */
package uniffi.yttrium_wcpay

data class PaymentResultInfo (
    var `txId`: kotlin.String,
    var `optionAmount`: PayAmount
)
