/*
 * Stores a CollectDataFieldType as a 4-byte int equal to its ordinal plus one.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypeCollectDataFieldType: FfiConverterRustBuffer<CollectDataFieldType> {
    override fun read(buf: ByteBuffer) = try {
        // Undoes write's offset, so 3 reads as ordinal 2, while 0 or too large a number lands in
        // the catch.
        CollectDataFieldType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CollectDataFieldType) = 4UL

    override fun write(value: CollectDataFieldType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
