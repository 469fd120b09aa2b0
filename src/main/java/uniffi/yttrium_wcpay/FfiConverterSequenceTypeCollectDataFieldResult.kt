/*
 * Converts List<CollectDataFieldResult> to and from a byte buffer: write puts the count, then each
 * result in list order, and read consumes that count and rebuilds the list element by element.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeCollectDataFieldResult: FfiConverterRustBuffer<List<CollectDataFieldResult>> {
    override fun read(buf: ByteBuffer): List<CollectDataFieldResult> {
        val len = buf.getInt()
        return List<CollectDataFieldResult>(len) {
            FfiConverterTypeCollectDataFieldResult.read(buf)
        }
    }

    override fun allocationSize(value: List<CollectDataFieldResult>): ULong {
        val sizeForLength = 4UL
        // Sizes add up per element; for example, two results of 10 and 6 bytes give 4 + 16 = 22.
        val sizeForItems = value.map { FfiConverterTypeCollectDataFieldResult.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<CollectDataFieldResult>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeCollectDataFieldResult.write(it, buf)
        }
    }
}
