/*
 * An exception with only a message. UniffiHandleMap throws it for a handle it does not hold.
 */
package uniffi.yttrium_wcpay

class InternalException(message: String) : kotlin.Exception(message)
