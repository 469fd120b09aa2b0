/*
 * Each declared error type has one, passed to uniffiRustCallWithError or uniffiRustCallAsync.
 */
package uniffi.yttrium_wcpay

/**
 * Turns the error buffer of a failed call into the exception that the call declares.
 */
public interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}
