/*
 * Tests the React Native module obtained from its package, with a bridge context built on a bare
 * ContextWrapper. Each result comes through a ResultPromise. Its await returns the resolved value,
 * or on rejection throws an ExecutionException whose cause carries the reason. One test runs a
 * successful options call after initialize. The other shows that skipping initialize rejects the
 * call.
 */
package com.walletconnect.reactnativemodule

import android.content.Context
import android.content.ContextWrapper
import com.facebook.react.bridge.BridgeReactContext
import com.walletconnect.reactnativemodule.example.ResultPromise
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.ExecutionException

class RNWalletConnectPayModuleTest {
    private val module = RNWalletConnectPayPackage().getModule(
        NativeRNWalletConnectPaySpec.NAME,
        BridgeReactContext(object : ContextWrapper(null) {
            // The wrapper has no base context, so it answers getApplicationContext with itself.
            override fun getApplicationContext(): Context = this
        }),
    ) as NativeRNWalletConnectPaySpec
    private val request = """{"paymentLink":"https://shop.example/p/pay_9?amount=500","accounts":["eip155:1:0xabc"],"includePaymentInfo":false}"""

    @Test
    fun optionsResolveWithTheOptionsJson() {
        // Also requires that the package registers the module as a TurboModule.
        assertTrue(RNWalletConnectPayPackage().getReactModuleInfoProvider().getReactModuleInfos().getValue(NativeRNWalletConnectPaySpec.NAME).isTurboModule)
        // initialize must come before any payment call; the second test shows the rejection when
        // it does not.
        module.initialize("""{"apiKey":"key"}""")
        val promise = ResultPromise().also { module.getPaymentOptions(request, it) }
        val options = JSONObject(promise.await() as String)
        assertEquals("pay_9", options.getString("paymentId"))
        // Expects the first option id to be the chain part of the only account, eip155:1 from
        // eip155:1:0xabc.
        assertEquals("eip155:1", options.getJSONArray("options").getJSONObject(0).getString("id"))
    }

    @Test
    fun callsBeforeInitializeAreRejected() {
        // JUnit builds a new test instance per method, so this module has never been initialized.
        val promise = ResultPromise().also { module.getPaymentOptions(request, it) }
        val error = assertThrows(ExecutionException::class.java) { promise.await() }
        assertTrue(error.cause!!.message!!.contains("not initialized"))
    }
}
