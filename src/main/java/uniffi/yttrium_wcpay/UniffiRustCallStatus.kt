/*
 * Mirrors the status struct that native calls fill in. JNA lays it out in the declared field
 * order, and helpers classify its code.
 */
package uniffi.yttrium_wcpay

import com.sun.jna.Structure

/**
 * Filled in by every native call: code 0 is success, 1 an error whose bytes are in error_buf, and
 * 2 a panic whose message, if any, is in error_buf.
 */
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    /**
     * Defaults to 0, so a status the call never writes counts as success.
     */
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun isSuccess() = code == UNIFFI_CALL_SUCCESS
    fun isError() = code == UNIFFI_CALL_ERROR
    fun isPanic() = code == UNIFFI_CALL_UNEXPECTED_ERROR

    companion object {
        const val UNIFFI_CALL_SUCCESS: Byte = 0
        const val UNIFFI_CALL_ERROR: Byte = 1
        const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2
    }
}
