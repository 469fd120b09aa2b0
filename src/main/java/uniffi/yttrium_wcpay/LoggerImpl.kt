/*
 * Wraps a native logger handle and arranges for it to be released. Registering with the shared
 * cleaner at construction frees the handle once this object becomes unreachable. uniffiCloneHandle
 * asks the native side for a further handle to the same logger.
 */
package uniffi.yttrium_wcpay

/**
 * A logger held by the native side. The handle is freed when the object becomes unreachable.
 */
open class LoggerImpl(withHandle: UniffiWithHandle, protected val handle: Long) : Logger {
    /**
     * Registered in the constructor, so every instance gets one clean-up task, which calls the
     * native free for this handle.
     */
    protected val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))

    // Holds only the handle, so that it doesn't keep this object reachable.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            uniffiRustCall() { status ->
                UniffiLib.uniffi_yttrium_fn_free_logger(handle, status)
            }
        }
    }

    /**
     * Returns a new handle from the native side. This object's own handle is unchanged and is
     * still freed by its clean-up task.
     */
    fun uniffiCloneHandle(): Long {
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_yttrium_fn_clone_logger(handle, status)
        }
    }
}
