package uniffi.yttrium_wcpay

/**
 * Marks the constructor that wraps a handle the native side has already handed out.
 */
object UniffiWithHandle
