/*
 * Wraps a handle to a native payment client and exposes its operations as suspend functions.
 * Constructing from an SdkConfig creates the native object. Each method goes through
 * callWithHandle, which raises a call counter, clones the handle and starts an async native
 * future; poll, complete and free callbacks plus a lift converter then produce the Kotlin result
 * or throw the mapped exception. The counter starts at 1 for the owner, and destroy drops that 1
 * once; whichever decrement reaches zero, in destroy or in the last call still running, runs the
 * registered clean action that frees the handle. NoHandle objects carry handle 0, are never freed
 * and fail on any call.
 */
package uniffi.yttrium_wcpay

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class WalletConnectPay : Disposable, AutoCloseable, WalletConnectPayInterface {

    /**
     * Lowers config to its FFI form and calls the native constructor; a failure is raised as
     * ConfigException through its ErrorHandler, otherwise the returned handle goes to the handle
     * constructor below.
     */
    constructor(config: SdkConfig) : this(UniffiWithHandle, uniffiRustCallWithError(ConfigException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yttrium_fn_constructor_walletconnectpay_new(FfiConverterTypeSdkConfig.lower(config),_status)
})

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // Handle 0 marks a fake object; UniffiCleanAction and uniffiCloneHandle both check for it,
        // and a null cleanable means destroy never frees anything.
        this.handle = 0
        this.cleanable = null
    }

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action holds only the handle number, so running it does not depend on this
        // object.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Holds the owner's 1 plus one per call in flight; zero means the handle is freed or being
     * freed, and callWithHandle then refuses to start.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {

            // Drops the owner's 1. If a call is running, the counter stays above zero and that
            // call's finally block cleans instead: with one call in flight the counter goes 2,
            // then 1 here, then 0 when the call ends.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        // A second close reaches destroy, whose compareAndSet fails, so it does nothing.
        this.destroy()
    }

    /**
     * Because this is inline, a suspend call inside block keeps the counter raised across the
     * whole suspension, not just until the future starts.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Checked before adding 1 so that c + 1 cannot wrap to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a new cloned handle rather than the stored one; the stored handle
            // is freed only by the clean action.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            // Frees the native object for the stored handle.
            uniffiRustCall { status ->
                UniffiLib.uniffi_yttrium_fn_free_walletconnectpay(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        // A NoHandle object has no native object to clone, so this fails before any FFI call.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        // Asks the native side for a second handle to the same object, for use by one method call.
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_yttrium_fn_clone_walletconnectpay(handle, status)
        }
    }

    /**
     * Nullable collectedData and maxPollMs pass through Optional converters, so null is sent as
     * absent; the buffer result is lifted to ConfirmPaymentResultResponse, and native errors
     * become ConfirmPaymentException.
     */
    @Throws(ConfirmPaymentException::class)override suspend fun `confirmPayment`(`paymentId`: kotlin.String, `optionId`: kotlin.String, `signatures`: List<kotlin.String>, `collectedData`: List<CollectDataFieldResult>?, `maxPollMs`: kotlin.Long?) : ConfirmPaymentResultResponse {
            return callWithHandle {
                // The three lambdas poll, complete and free a future whose result is a buffer;
                // uniffiRustCallAsync drives the future through them and then applies the lift
                // function.
                uniffiRustCallAsync(
                    UniffiLib.uniffi_yttrium_fn_method_walletconnectpay_confirm_payment(
                        it,
                        FfiConverterString.lower(`paymentId`),FfiConverterString.lower(`optionId`),FfiConverterSequenceString.lower(`signatures`),FfiConverterOptionalSequenceTypeCollectDataFieldResult.lower(`collectedData`),FfiConverterOptionalLong.lower(`maxPollMs`),
                    ),
                    { future, callback, continuation -> UniffiLib.ffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
                    { future -> UniffiLib.ffi_yttrium_rust_future_free_rust_buffer(future) },
                    // lift function
                    { FfiConverterTypeConfirmPaymentResultResponse.lift(it) },
                    // Error FFI converter
                    ConfirmPaymentException.ErrorHandler,
                )
            }
        }
        

    /**
     * Lowers the link, account list and flag; the result is lifted to PaymentOptionsResponse, and
     * errors map to GetPaymentOptionsException.
     */
    @Throws(GetPaymentOptionsException::class)override suspend fun `getPaymentOptions`(`paymentLink`: kotlin.String, `accounts`: List<kotlin.String>, `includePaymentInfo`: kotlin.Boolean) : PaymentOptionsResponse {
            return callWithHandle {
                uniffiRustCallAsync(
                    UniffiLib.uniffi_yttrium_fn_method_walletconnectpay_get_payment_options(
                        it,
                        FfiConverterString.lower(`paymentLink`),FfiConverterSequenceString.lower(`accounts`),FfiConverterBoolean.lower(`includePaymentInfo`),
                    ),
                    { future, callback, continuation -> UniffiLib.ffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
                    { future -> UniffiLib.ffi_yttrium_rust_future_free_rust_buffer(future) },
                    // lift function
                    { FfiConverterTypePaymentOptionsResponse.lift(it) },
                    // Error FFI converter
                    GetPaymentOptionsException.ErrorHandler,
                )
            }
        }
        

    /**
     * Takes only the payment id; the result is lifted to PaymentStatusResponse, and errors map to
     * GetPaymentStatusException.
     */
    @Throws(GetPaymentStatusException::class)override suspend fun `getPaymentStatus`(`paymentId`: kotlin.String) : PaymentStatusResponse {
            return callWithHandle {
                uniffiRustCallAsync(
                    UniffiLib.uniffi_yttrium_fn_method_walletconnectpay_get_payment_status(
                        it,
                        FfiConverterString.lower(`paymentId`),
                    ),
                    { future, callback, continuation -> UniffiLib.ffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
                    { future -> UniffiLib.ffi_yttrium_rust_future_free_rust_buffer(future) },
                    // lift function
                    { FfiConverterTypePaymentStatusResponse.lift(it) },
                    // Error FFI converter
                    GetPaymentStatusException.ErrorHandler,
                )
            }
        }
        

    /**
     * Errors here map to GetPaymentRequestException, and the buffer is lifted as a list of Action
     * through the sequence converter.
     */
    @Throws(GetPaymentRequestException::class)override suspend fun `getRequiredPaymentActions`(`paymentId`: kotlin.String, `optionId`: kotlin.String) : List<Action> {
            return callWithHandle {
                uniffiRustCallAsync(
                    UniffiLib.uniffi_yttrium_fn_method_walletconnectpay_get_required_payment_actions(
                        it,
                        FfiConverterString.lower(`paymentId`),FfiConverterString.lower(`optionId`),
                    ),
                    { future, callback, continuation -> UniffiLib.ffi_yttrium_rust_future_poll_rust_buffer(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_yttrium_rust_future_complete_rust_buffer(future, continuation) },
                    { future -> UniffiLib.ffi_yttrium_rust_future_free_rust_buffer(future) },
                    // lift function
                    { FfiConverterSequenceTypeAction.lift(it) },
                    // Error FFI converter
                    GetPaymentRequestException.ErrorHandler,
                )
            }
        }
        

    /**
     * An empty companion object lets extension functions be declared on
     * WalletConnectPay.Companion.
     */
    companion object
}
