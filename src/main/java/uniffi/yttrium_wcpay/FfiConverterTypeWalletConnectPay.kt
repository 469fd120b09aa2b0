/*
 * Passes a WalletConnectPay object as a Long handle: lower takes the handle from uniffiCloneHandle
 * and lift wraps a Long in a new WalletConnectPay. read and write move that Long through a buffer
 * as 8 bytes.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypeWalletConnectPay: FfiConverter<WalletConnectPay, Long> {
    override fun lower(value: WalletConnectPay): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): WalletConnectPay {
        return WalletConnectPay(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): WalletConnectPay {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: WalletConnectPay) = 8UL

    override fun write(value: WalletConnectPay, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
