/*
 * Uses the same handle scheme for WalletConnectPayJson: lower yields the Long from
 * uniffiCloneHandle and lift builds a WalletConnectPayJson around a Long. read and write pass the
 * handle through a buffer as a fixed 8-byte value, matching allocationSize.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypeWalletConnectPayJson: FfiConverter<WalletConnectPayJson, Long> {
    override fun lower(value: WalletConnectPayJson): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): WalletConnectPayJson {
        return WalletConnectPayJson(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): WalletConnectPayJson {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: WalletConnectPayJson) = 8UL

    override fun write(value: WalletConnectPayJson, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
