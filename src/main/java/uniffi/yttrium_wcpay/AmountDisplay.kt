/*
 * Describes how an amount is shown: symbol, name, decimal places, and optional icons and network
 * name.
 */
package uniffi.yttrium_wcpay

data class AmountDisplay (
    var `assetSymbol`: kotlin.String,
    var `assetName`: kotlin.String,
    var `decimals`: kotlin.Int,
    var `iconUrl`: kotlin.String?,
    var `networkIconUrl`: kotlin.String?,
    var `networkName`: kotlin.String?
)
