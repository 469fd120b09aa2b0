package uniffi.yttrium_wcpay

/**
 * A JSON-RPC request for the wallet to sign; params is the request's params as a JSON string.
 */
data class WalletRpcAction (
    var `chainId`: kotlin.String,
    var `method`: kotlin.String,
    var `params`: kotlin.String
)
