/*
 * Connects JavaScript calls to the JSON payment client. initialize builds the client from a config
 * string. Each later call hands its request JSON to that client inside a coroutine and settles the
 * caller's Promise from the outcome.
 */
package com.walletconnect.reactnativemodule

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import uniffi.yttrium_wcpay.WalletConnectPayJson

/**
 * The RNWalletConnectPay module that JavaScript calls, over the JSON client: each call's JSON goes
 * to the client off React Native's calling thread, and its Promise gets the answer or the error's
 * message.
 */
class RNWalletConnectPayModule(reactContext: ReactApplicationContext) : NativeRNWalletConnectPaySpec(reactContext) {
    /**
     * The SupervisorJob keeps one failed call from cancelling the scope, so later calls still
     * launch. Dispatchers.IO keeps blocking work off React Native's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var client: WalletConnectPayJson? = null

    // A config that the client refuses leaves no client, so later calls are rejected.
    override fun initialize(sdkConfig: String) {
        client = runCatching { WalletConnectPayJson(sdkConfig) }.getOrNull()
    }

    override fun getPaymentOptions(requestJson: String, promise: Promise) = call(promise) { it.getPaymentOptions(requestJson) }

    override fun getRequiredPaymentActions(requestJson: String, promise: Promise) = call(promise) { it.getRequiredPaymentActions(requestJson) }

    override fun confirmPayment(confirmJson: String, promise: Promise) = call(promise) { it.confirmPayment(confirmJson) }

    // Settles the Promise exactly once: resolve is never followed by reject.
    private fun call(promise: Promise, request: suspend (WalletConnectPayJson) -> String) {
        // The client is read once into a local, so an initialize that runs during this call does
        // not change the client this call uses. If there is no client, the Promise is rejected and
        // nothing is launched.
        val client = client ?: return promise.reject(NOT_INITIALIZED, "$NAME is not initialized")
        scope.launch {
            // runCatching catches every Throwable, so any failure of the request becomes a
            // PAY_ERROR rejection carrying the throwable's message.
            runCatching { request(client) }
                .onSuccess { promise.resolve(it) }
                .onFailure { promise.reject(PAY_ERROR, it.message, it) }
        }
    }

    /**
     * These are the codes JavaScript sees on rejected Promises.
     */
    companion object {
        const val NOT_INITIALIZED = "E_NOT_INITIALIZED"
        const val PAY_ERROR = "E_PAY"
    }
}
