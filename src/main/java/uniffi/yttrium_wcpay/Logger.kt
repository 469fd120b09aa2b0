/*
 * An interface with no methods. Its empty companion object lets extensions be attached.
 */
package uniffi.yttrium_wcpay

/**
 * A logger that crosses the FFI: a Kotlin one is kept in FfiConverterTypeLogger's handle map, and
 * one from the native side is a LoggerImpl.
 */
public interface Logger {
    companion object
}
