/*
 * Extends JNA Callback so native code can invoke it. uniffiRustFutureContinuationCallbackImpl
 * implements it by resuming the stored continuation.
 */
package uniffi.yttrium_wcpay

import com.sun.jna.Callback

/**
 * Called by the native library when a polled future may make progress: data is the key of the
 * waiting continuation, pollResult 0 for ready and 1 for poll again.
 */
internal interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}
