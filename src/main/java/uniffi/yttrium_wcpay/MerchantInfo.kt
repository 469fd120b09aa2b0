/*
 * Holds a merchant's name and an optional icon URL.
 */
package uniffi.yttrium_wcpay

data class MerchantInfo (
    var `name`: kotlin.String,
    var `iconUrl`: kotlin.String?
)
