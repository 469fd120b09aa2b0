/*
 * Stores objects under generated keys so native code can refer to them by number. insert gives out
 * a key, and remove takes the object back out exactly once.
 */
package uniffi.yttrium_wcpay

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Keeps Kotlin objects that the native side refers to by key. Keys are odd, so they never collide
 * with the native side's own handles, which are even.
 */
internal class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    /**
     * Starts at 1 and steps by 2, giving keys 1, 3, 5 and so on.
     */
    private val counter = AtomicLong(1)

    fun insert(obj: T): Long {
        // getAndAdd is atomic, so inserts running at the same time never receive the same key.
        val handle = counter.getAndAdd(2)
        map[handle] = obj
        return handle
    }

    fun remove(handle: Long): T {
        // A key that was already removed, or never issued, throws InternalException. After removal
        // the map no longer keeps the object.
        return map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
    }
}
