package uniffi.yttrium_wcpay

/**
 * Marks the constructor that makes an object with no native object behind it.
 */
object NoHandle
