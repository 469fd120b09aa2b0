/*
 * Declares the native functions every wrapper calls. Constructors, clones and frees pass object
 * handles as Long and report errors through a UniffiRustCallStatus. The payment methods take no
 * status and return a Long that the ffi_yttrium_rust_future functions drive. Compound arguments
 * travel as RustBuffer.ByValue made by the converters.
 */
package uniffi.yttrium_wcpay

import com.sun.jna.Native

/**
 * The native core library's functions, bound with JNA direct mapping. The library is found as
 * "yttrium" on jna.library.path or the system's library path.
 */
internal object UniffiLib {
    /**
     * Initialised before the library is registered, because property initialisers and init blocks
     * run in declaration order.
     */
    val CLEANER: UniffiCleaner = UniffiCleaner.create()

    init {
        // Binds every external function below to the native library when UniffiLib is first used.
        // If the library can't be loaded, initialisation of the object fails, and every later
        // access fails too.
        Native.register(UniffiLib::class.java, "yttrium")
    }

    /**
     * The Long returned identifies the native object and is what the clone, free and method
     * functions take.
     */
    @JvmStatic external fun uniffi_yttrium_fn_constructor_walletconnectpay_new(`config`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    @JvmStatic external fun uniffi_yttrium_fn_clone_walletconnectpay(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    @JvmStatic external fun uniffi_yttrium_fn_free_walletconnectpay(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * The optional arguments still travel as buffers, because FfiConverterOptional lowers a value
     * into a RustBuffer with its presence flag.
     */
    @JvmStatic external fun uniffi_yttrium_fn_method_walletconnectpay_confirm_payment(`ptr`: Long, `paymentId`: RustBuffer.ByValue, `optionId`: RustBuffer.ByValue, `signatures`: RustBuffer.ByValue, `collectedData`: RustBuffer.ByValue, `maxPollMs`: RustBuffer.ByValue): Long
    /**
     * includePaymentInfo crosses as a Byte, 1 or 0, the way FfiConverterBoolean lowers it.
     */
    @JvmStatic external fun uniffi_yttrium_fn_method_walletconnectpay_get_payment_options(`ptr`: Long, `paymentLink`: RustBuffer.ByValue, `accounts`: RustBuffer.ByValue, `includePaymentInfo`: Byte): Long
    @JvmStatic external fun uniffi_yttrium_fn_method_walletconnectpay_get_payment_status(`ptr`: Long, `paymentId`: RustBuffer.ByValue): Long
    @JvmStatic external fun uniffi_yttrium_fn_method_walletconnectpay_get_required_payment_actions(`ptr`: Long, `paymentId`: RustBuffer.ByValue, `optionId`: RustBuffer.ByValue): Long

    /**
     * The JSON variant takes its config as one string buffer, and each of its methods takes one
     * request string.
     */
    @JvmStatic external fun uniffi_yttrium_fn_constructor_walletconnectpayjson_new(`sdkConfig`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Long
    @JvmStatic external fun uniffi_yttrium_fn_clone_walletconnectpayjson(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    @JvmStatic external fun uniffi_yttrium_fn_free_walletconnectpayjson(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    @JvmStatic external fun uniffi_yttrium_fn_method_walletconnectpayjson_confirm_payment(`ptr`: Long, `requestJson`: RustBuffer.ByValue): Long
    @JvmStatic external fun uniffi_yttrium_fn_method_walletconnectpayjson_get_payment_options(`ptr`: Long, `requestJson`: RustBuffer.ByValue): Long
    @JvmStatic external fun uniffi_yttrium_fn_method_walletconnectpayjson_get_payment_status(`ptr`: Long, `requestJson`: RustBuffer.ByValue): Long
    @JvmStatic external fun uniffi_yttrium_fn_method_walletconnectpayjson_get_required_payment_actions(`ptr`: Long, `requestJson`: RustBuffer.ByValue): Long

    /**
     * Loggers have only clone and free here, and LoggerImpl calls both with its handle.
     */
    @JvmStatic external fun uniffi_yttrium_fn_clone_logger(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    @JvmStatic external fun uniffi_yttrium_fn_free_logger(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit

    /**
     * A future from a method function is polled with a continuation callback, then completed to
     * get its RustBuffer result or the error in the status, then freed.
     */
    @JvmStatic external fun ffi_yttrium_rust_future_poll_rust_buffer(`handle`: Long, `callback`: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    @JvmStatic external fun ffi_yttrium_rust_future_complete_rust_buffer(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    @JvmStatic external fun ffi_yttrium_rust_future_free_rust_buffer(`handle`: Long): Unit
    /**
     * size arrives as a signed Long, converted from the ULong that allocationSize produces.
     */
    @JvmStatic external fun ffi_yttrium_rustbuffer_alloc(`size`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    @JvmStatic external fun ffi_yttrium_rustbuffer_free(`buf`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
}
