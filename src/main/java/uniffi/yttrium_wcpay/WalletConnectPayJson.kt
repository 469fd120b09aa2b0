package uniffi.yttrium_wcpay

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class WalletConnectPayJson: Disposable, AutoCloseable, WalletConnectPayJsonInterface
{

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     * Wraps an existing Rust object handle and registers it for cleanup.
     */
    public constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The action holds only the handle, not this, so the wrapper can still become unreachable
        // and get cleaned.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // If the Rust constructor raises PayJsonException, no handle exists and no cleaner is
    // registered.
    @Throws(PayJsonException::class)
    public constructor(`sdkConfig`: kotlin.String) :
        this(UniffiWithHandle, 
    uniffiRustCallWithError(PayJsonException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yttrium_fn_constructor_walletconnectpayjson_new(
        FfiConverterString.lower(`sdkConfig`),
        _status)
}
    )

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // The count starts at 1 for the object's own reference, which destroy() drops; the Rust object
    // is freed once the count reaches 0, either in destroy() or when the last in-flight call ends.
    private val callCounter: AtomicLong = AtomicLong(1L)

    /**
     * @suppress
     * This constructor can be used to instantiate a fake object.
     * @param noHandle Placeholder value so we can have a constructor separate from the default handle
     * based one. Any attempt to actually use an object constructed this way will
     *           fail as there is no connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    public constructor(noHandle: NoHandle) {
        // A handle of 0 marks a fake object: the cleanup action skips it and uniffiCloneHandle()
        // throws, so every method call fails.
        this.handle = 0L
        this.cleanable = null
    }

    // Repeated calls are no-ops; freeing may be deferred until running calls finish.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // For a NoHandle object cleanable is null and nothing is freed.
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Throws IllegalStateException after destroy(); otherwise the count stays above zero while the
    // block runs.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the object has been freed, so no new call may start.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // At Long.MAX_VALUE another increment would wrap negative and defeat the zero check.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh clone from uniffiCloneHandle(), never the stored handle,
            // so the stored handle stays owned by the cleanup action.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Frees the Rust object when the cleaner runs; holds only the handle.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // 0 is only ever set by the NoHandle constructor.
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_yttrium_fn_free_walletconnectpayjson(handle, status)
            }
        }
    }

    // Each call asks Rust for a new handle to the same object.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_yttrium_fn_clone_walletconnectpayjson(handle, status)
        }
    }

    @Throws(PayJsonException::class)
    suspend override fun `confirmPayment`(`requestJson`: kotlin.String)
        : kotlin.String {
        // callWithHandle wraps only the call that creates the future, so the counter is released
        // once the future exists, not when it completes.
        return uniffiRustCallAsync(
            callWithHandle {
                    handle ->
                UniffiLib.uniffi_yttrium_fn_method_walletconnectpayjson_confirm_payment(
                    handle,
                    FfiConverterString.lower(`requestJson`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            PayJsonException.ErrorHandler,
        )
    }


    
    @Throws(PayJsonException::class)
    suspend override fun `getPaymentOptions`(`requestJson`: kotlin.String)
        : kotlin.String {
        return uniffiRustCallAsync(
            callWithHandle {
                    handle ->
                UniffiLib.uniffi_yttrium_fn_method_walletconnectpayjson_get_payment_options(
                    handle,
                    FfiConverterString.lower(`requestJson`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            PayJsonException.ErrorHandler,
        )
    }


    
    @Throws(PayJsonException::class)
    suspend override fun `getPaymentStatus`(`requestJson`: kotlin.String)
        : kotlin.String {
        return uniffiRustCallAsync(
            callWithHandle {
                    handle ->
                UniffiLib.uniffi_yttrium_fn_method_walletconnectpayjson_get_payment_status(
                    handle,
                    FfiConverterString.lower(`requestJson`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            PayJsonException.ErrorHandler,
        )
    }


    
    @Throws(PayJsonException::class)
    suspend override fun `getRequiredPaymentActions`(`requestJson`: kotlin.String)
        : kotlin.String {
        return uniffiRustCallAsync(
            callWithHandle {
                    handle ->
                UniffiLib.uniffi_yttrium_fn_method_walletconnectpayjson_get_required_payment_actions(
                    handle,
                    FfiConverterString.lower(`requestJson`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_yttrium_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            PayJsonException.ErrorHandler,
        )
    }


    companion object
}
