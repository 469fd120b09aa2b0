/*
 * Maps the native buffer struct for JNA so it can be passed and returned by value. FieldOrder
 * fixes the memory layout as capacity, len, data to match the native struct. Reordering the fields
 * would misread every buffer.
 */
package uniffi.yttrium_wcpay

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer allocated by the native library. It is passed by value, and whoever receives one
 * owns it and must free it through the library, never with the JVM's allocator.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    /**
     * capacity is the size that was allocated and len is the number of bytes in use.
     * lowerIntoRustBuffer lowers len to what write actually produced.
     */
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    /**
     * Null when there is no allocation behind the buffer. alloc treats that as an error.
     */
    @JvmField var data: Pointer? = null

    /**
     * Makes JNA pass and return the struct by value rather than by pointer in the UniffiLib
     * signatures.
     */
    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        // The buffer comes back with len equal to size, ready to be filled.
        internal fun alloc(size: ULong = 0UL) = uniffiRustCall() { status ->
            UniffiLib.ffi_yttrium_rustbuffer_alloc(size.toLong(), status)
        }.also {
            // Fails here rather than letting lowerIntoRustBuffer hit a null at data!!.
            if (it.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
        }

        /**
         * Returns the memory to the native allocator. The buffer and any views of it must not be
         * used afterwards.
         */
        internal fun free(buf: RustBuffer.ByValue) = uniffiRustCall() { status ->
            UniffiLib.ffi_yttrium_rustbuffer_free(buf, status)
        }
    }

    // Big-endian, as the wire format is.
    fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len)?.order(ByteOrder.BIG_ENDIAN)
}
