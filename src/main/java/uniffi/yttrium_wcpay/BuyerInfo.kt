/*
 * Holds a buyer's CAIP-10 account, its provider name, and an optional provider icon.
 */
package uniffi.yttrium_wcpay

data class BuyerInfo (
    var `accountCaip10`: kotlin.String,
    var `accountProviderName`: kotlin.String,
    var `accountProviderIcon`: kotlin.String?
)
