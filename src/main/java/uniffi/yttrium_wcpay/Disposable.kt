/*
 * Declares a single destroy() call that implementing types provide.
 */
package uniffi.yttrium_wcpay

public interface Disposable {
    fun destroy()
}
