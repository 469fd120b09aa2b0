/*
 * Holds one action, which always carries a WalletRpcAction.
 */
package uniffi.yttrium_wcpay

data class Action (
    var `walletRpc`: WalletRpcAction
)
