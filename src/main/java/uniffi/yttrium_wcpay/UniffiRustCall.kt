/*
 * Wraps each synchronous native call. The callback gets a new status whose code starts at 0 and
 * passes it across, and the status then decides whether the callback's value is returned or an
 * exception is thrown. Calls with a declared error type supply a handler that lifts the error
 * buffer into that type. uniffiRustCall uses a handler that turns any error status into an
 * InternalException.
 */
package uniffi.yttrium_wcpay

// Runs a native call with a fresh status, then throws what the status reports.
internal inline fun <U, E : Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    // The check has to follow the callback, because the native side writes the status during the
    // call. On failure the value already returned is dropped.
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

internal fun <E : Exception> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatus,
) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic's buffer holds its message as a plain string, when there is one.
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        // Any code other than 0, 1 or 2, such as 3, ends here.
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

// For calls that declare no error: an error status is itself unexpected.
internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}
