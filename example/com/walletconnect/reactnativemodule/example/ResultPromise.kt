/*
 * Lets plain JVM code wait for the result of a module call that settles on another thread.
 */
package com.walletconnect.reactnativemodule.example

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * A Promise as JavaScript would receive it: it keeps the first value it is resolved with, or
 * fails with the message it is rejected with.
 */
class ResultPromise : Promise {
    private val result = CompletableFuture<Any?>()

    /**
     * Blocks for at most 10 seconds. A rejection comes out as an ExecutionException wrapping the
     * RuntimeException made by fail. A Promise still unsettled after 10 seconds gives a
     * TimeoutException.
     */
    fun await(): Any? = result.get(10, TimeUnit.SECONDS)

    override fun resolve(value: Any?) {
        result.complete(value)
    }

    override fun reject(message: String) = fail(message)
    override fun reject(code: String, message: String?) = fail(message)
    override fun reject(code: String, throwable: Throwable?) = fail(throwable?.message)
    override fun reject(code: String, message: String?, throwable: Throwable?) = fail(message)
    override fun reject(throwable: Throwable) = fail(throwable.message)
    override fun reject(throwable: Throwable, userInfo: WritableMap) = fail(throwable.message)
    override fun reject(code: String, userInfo: WritableMap) = fail(code)
    override fun reject(code: String, throwable: Throwable?, userInfo: WritableMap) = fail(throwable?.message)
    override fun reject(code: String, message: String?, userInfo: WritableMap) = fail(message)
    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) = fail(message)

    private fun fail(message: String?) {
        // completeExceptionally has no effect once the future is done, so whichever of resolve or
        // reject comes first wins.
        result.completeExceptionally(RuntimeException(message))
    }
}
