/*
 * Encodes the SolanaDeriveKeypairFromMnemonicException variants as a 4-byte tag followed by the
 * variant's message string, with tag 1 for DerivationPath and tag 2 for Derive. read picks the
 * variant from the tag, and write emits the tag and then the string. allocationSize adds the 4 tag
 * bytes to the string's size.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

object FfiConverterTypeSolanaDeriveKeypairFromMnemonicError : FfiConverterRustBuffer<SolanaDeriveKeypairFromMnemonicException> {
    override fun read(buf: ByteBuffer): SolanaDeriveKeypairFromMnemonicException {
        // Any tag other than 1 or 2 throws, so read never returns an unknown variant.
        return when(buf.getInt()) {
            1 -> SolanaDeriveKeypairFromMnemonicException.DerivationPath(FfiConverterString.read(buf))
            2 -> SolanaDeriveKeypairFromMnemonicException.Derive(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: SolanaDeriveKeypairFromMnemonicException): ULong {
        // Both branches cost the string size plus 4 bytes for the tag int that write puts first.
        return when(value) {
            is SolanaDeriveKeypairFromMnemonicException.DerivationPath -> (
                    FfiConverterString.allocationSize(value.v1)
                    + 4UL
                    )
            is SolanaDeriveKeypairFromMnemonicException.Derive -> (
                    FfiConverterString.allocationSize(value.v1)
                    + 4UL
                    )
        }
    }
    override fun write(value: SolanaDeriveKeypairFromMnemonicException, buf: ByteBuffer) {
        when(value) {
            is SolanaDeriveKeypairFromMnemonicException.DerivationPath -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is SolanaDeriveKeypairFromMnemonicException.Derive -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
