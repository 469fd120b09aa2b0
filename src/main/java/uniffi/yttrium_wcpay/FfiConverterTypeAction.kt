/*
 * Encodes an Action as nothing but its walletRpc field, so its bytes and size are exactly those of
 * FfiConverterTypeWalletRpcAction, with no extra header.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypeAction: FfiConverterRustBuffer<Action> {
    override fun read(buf: ByteBuffer): Action {
        return Action(
            walletRpc = FfiConverterTypeWalletRpcAction.read(buf),
        )
    }

    override fun allocationSize(value: Action) = 
        FfiConverterTypeWalletRpcAction.allocationSize(value.walletRpc)

    override fun write(value: Action, buf: ByteBuffer) {
        FfiConverterTypeWalletRpcAction.write(value.walletRpc, buf)
    }
}
