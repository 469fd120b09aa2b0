/*
 * Bridges native futures into coroutines. Each poll suspends and stores the continuation in
 * uniffiContinuationHandleMap under a new key. That key and the shared callback object go to the
 * native poll function, and the callback resumes the continuation with the poll result. Polling
 * repeats until the result is ready. The future is then completed under the caller's error
 * handler, and its value is lifted.
 */
package uniffi.yttrium_wcpay

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal const val UNIFFI_RUST_FUTURE_POLL_READY = 0.toByte()

internal val uniffiContinuationHandleMap = UniffiHandleMap<kotlinx.coroutines.CancellableContinuation<Byte>>()

// One callback object serves every future: it resumes the continuation stored under data.
internal object uniffiRustFutureContinuationCallbackImpl : UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        uniffiContinuationHandleMap.remove(data).resume(pollResult)
    }
}

/**
 * Suspends until the native future is ready, then completes it with the call's error handling and
 * lifts the result. The future is freed in every case.
 */
internal suspend fun <T, F, E : Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        do {
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(rustFuture, uniffiRustFutureContinuationCallbackImpl, uniffiContinuationHandleMap.insert(continuation))
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY)

        return liftFunc(
            uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) },
        )
    } finally {
        // Runs even when completion throws or the coroutine is cancelled while suspended.
        freeFunc(rustFuture)
    }
}
