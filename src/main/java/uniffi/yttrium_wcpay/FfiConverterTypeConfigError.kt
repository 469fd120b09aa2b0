/*
 * Encodes a ConfigException as a 4-byte variant tag followed by that variant's fields. MissingAuth
 * uses tag 1 and carries one string.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypeConfigError : FfiConverterRustBuffer<ConfigException> {
    override fun read(buf: ByteBuffer): ConfigException {
        // Tag 1 is the only tag recognised, and any other tag throws instead of producing a
        // ConfigException.
        return when(buf.getInt()) {
            1 -> ConfigException.MissingAuth(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: ConfigException): ULong {
        return when(value) {
            is ConfigException.MissingAuth -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: ConfigException, buf: ByteBuffer) {
        when(value) {
            is ConfigException.MissingAuth -> {
                // The tag goes first because read checks it before it reads the string.
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
            }
        }
    }

}
