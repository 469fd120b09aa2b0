/*
 * Serializes List<CollectDataField> into a buffer as a 4-byte count followed by each field encoded
 * by FfiConverterTypeCollectDataField, and reads it back in the same order.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeCollectDataField: FfiConverterRustBuffer<List<CollectDataField>> {
    override fun read(buf: ByteBuffer): List<CollectDataField> {
        val len = buf.getInt()
        return List<CollectDataField>(len) {
            FfiConverterTypeCollectDataField.read(buf)
        }
    }

    override fun allocationSize(value: List<CollectDataField>): ULong {
        // The count prefix costs 4 bytes even for an empty list, so an empty list needs exactly 4.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeCollectDataField.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<CollectDataField>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeCollectDataField.write(it, buf)
        }
    }
}
