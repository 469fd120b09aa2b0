/*
 * Builds the native buffer round trip on top of each converter's read, write and allocationSize.
 * Lowering sizes a native buffer, writes into it big-endian and records the bytes used. Lifting
 * reads one value and frees the buffer. Converters for compound types call their inner converters'
 * read and write on the same ByteBuffer, so the field order must match on both sides.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Moves a Kotlin value across the FFI: lower/lift convert to and from the FFI type, and
 * write/read encode the value inside a buffer, with allocationSize giving an upper bound for write.
 */
public interface FfiConverter<KotlinType, FfiType> {
    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            // data is non-null here because alloc throws otherwise. The view spans the whole
            // capacity, and write moves its position.
            val bbuf = rbuf.data!!.getByteBuffer(0, rbuf.capacity).order(ByteOrder.BIG_ENDIAN)
            write(value, bbuf)
            // allocationSize may overestimate, so len is set to what write really used.
            rbuf.writeField("len", bbuf.position().toLong())
            return rbuf
        } catch (e: Throwable) {
            // On any failure, including write running past the capacity, the native buffer is
            // freed before the error is rethrown so it does not leak.
            RustBuffer.free(rbuf)
            throw e
        }
    }

    // The buffer is freed here, and bytes left over after the value mean the layouts disagree.
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val byteBuf = rbuf.asByteBuffer()!!
        try {
            val item = read(byteBuf)
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            // The buffer is freed even if read throws, so the caller must not touch rbuf after
            // this call.
            RustBuffer.free(rbuf)
        }
    }

    fun lift(value: FfiType): KotlinType
    fun lower(value: KotlinType): FfiType
    fun read(buf: ByteBuffer): KotlinType
    fun allocationSize(value: KotlinType): ULong
    fun write(value: KotlinType, buf: ByteBuffer)
}
