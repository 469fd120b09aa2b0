/*
 * Carries Logger values across the FFI as Long handles: lower and lift convert between object and
 * handle, and read and write store that handle as 8 raw bytes.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypeLogger : FfiConverter<Logger, Long> {
    internal val handleMap = UniffiHandleMap<Logger>()

    override fun lower(value: Logger): Long {
        if (value is LoggerImpl) {
            return value.uniffiCloneHandle()
        } else {
            return handleMap.insert(value)
        }
    }

    override fun lift(value: Long): Logger {
        // A handle with its low bit clear is wrapped in a LoggerImpl; any other handle is passed
        // to handleMap.remove.
        if ((value and 1L) == 0L) {
            return LoggerImpl(UniffiWithHandle, value)
        } else {
            return handleMap.remove(value)
        }
    }

    override fun read(buf: ByteBuffer): Logger {
        return lift(buf.getLong())
    }

    override fun allocationSize(
        value: Logger
    ) = 8UL

    override fun write(value: Logger, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
