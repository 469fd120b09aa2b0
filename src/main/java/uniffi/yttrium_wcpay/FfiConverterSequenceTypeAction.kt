/*
 * Encodes a list of Action values as a 4-byte element count followed by each element's bytes, with
 * FfiConverterTypeAction handling every element; read, write and allocationSize must agree on this
 * layout.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeAction: FfiConverterRustBuffer<List<Action>> {
    override fun read(buf: ByteBuffer): List<Action> {
        val len = buf.getInt()
        // Elements are decoded in order, and each read moves buf past that element's bytes.
        return List<Action>(len) {
            FfiConverterTypeAction.read(buf)
        }
    }

    override fun allocationSize(value: List<Action>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeAction.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Action>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAction.write(it, buf)
        }
    }
}
