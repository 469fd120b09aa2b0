/*
 * Hides the clean-up mechanism behind one interface. Callers register an object with a task and
 * get back a handle that can run the task early. create() backs it with JNA's cleaner, and
 * UniffiLib keeps one shared instance.
 */
package uniffi.yttrium_wcpay

/**
 * Runs an object's clean-up task once it is unreachable, or earlier through clean().
 */
public interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object {
        // JNA's cleaner also runs on Android versions that lack java.lang.ref.Cleaner.
        fun create(): UniffiCleaner = object : UniffiCleaner {
            override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
                // The task must not refer to value, or value never becomes unreachable and the
                // task only runs through clean().
                val cleanable = com.sun.jna.internal.Cleaner.getCleaner().register(value, cleanUpTask)
                return object : UniffiCleaner.Cleanable {
                    override fun clean() = cleanable.clean()
                }
            }
        }
    }
}
