/*
 * Two failures, each carrying its message as v1. The companion is empty, so no error handler is
 * attached here.
 */
package uniffi.yttrium_wcpay

sealed class SolanaDeriveKeypairFromMnemonicException(message: kotlin.String) : kotlin.Exception(message) {
    class DerivationPath(val `v1`: kotlin.String) : SolanaDeriveKeypairFromMnemonicException(`v1`)

    class Derive(val `v1`: kotlin.String) : SolanaDeriveKeypairFromMnemonicException(`v1`)

    companion object
}
