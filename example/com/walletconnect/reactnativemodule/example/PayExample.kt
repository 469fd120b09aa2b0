/*
 * Runs one payment twice on the plain JVM. The first run goes through React Native's package and
 * module, using JSON strings in and Promises out. The second run uses the typed client with
 * suspend calls. The module path needs initialize before any call, and each Promise is awaited
 * before the next request is sent. The typed path takes the option id from getPaymentOptions and
 * reuses it for the actions, the confirmation and the status check.
 */
package com.walletconnect.reactnativemodule.example

import android.content.Context
import android.content.ContextWrapper
import com.facebook.react.bridge.BridgeReactContext
import com.walletconnect.reactnativemodule.NativeRNWalletConnectPaySpec
import com.walletconnect.reactnativemodule.RNWalletConnectPayPackage
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import uniffi.yttrium_wcpay.SdkConfig
import uniffi.yttrium_wcpay.WalletConnectPay

/**
 * Does React Native's part on the plain JVM: asks the package for the module and calls it as
 * JavaScript would, then runs the same payment through the typed client. The native core is the
 * stand-in from stubs/.
 */
fun main() {
    val link = "https://shop.example/p/pay_42?amount=1999"
    // Each account is a CAIP-10 string of namespace, chain id and address, here one address on two
    // chains.
    val accounts = listOf("eip155:1:0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed", "eip155:8453:0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed")

    // A ContextWrapper with no base context whose getApplicationContext returns itself. That is
    // enough for BridgeReactContext to be built without a device or an application.
    val application = object : ContextWrapper(null) {
        override fun getApplicationContext(): Context = this
    }
    // getModule returns null for any name other than the spec's NAME, so the cast would fail if
    // the names differed.
    val module = RNWalletConnectPayPackage().getModule(NativeRNWalletConnectPaySpec.NAME, BridgeReactContext(application))
        as NativeRNWalletConnectPaySpec
    // Without this call, or with a config the client refuses, every later call is rejected with
    // E_NOT_INITIALIZED.
    module.initialize(JSONObject().put("apiKey", "example-api-key").put("baseUrl", "https://api.example").toString())

    // The module settles the Promise later on an IO thread, so the result is only read through
    // await.
    val options = ResultPromise().also {
        module.getPaymentOptions(JSONObject().put("paymentLink", link).put("accounts", JSONArray(accounts)).put("includePaymentInfo", true).toString(), it)
    }
    println("getPaymentOptions resolved: ${options.await()}")
    val request = JSONObject().put("paymentId", "pay_42").put("optionId", "eip155:8453")
    val actions = ResultPromise().also { module.getRequiredPaymentActions(request.toString(), it) }
    println("getRequiredPaymentActions resolved: ${actions.await()}")
    // put changes the same JSONObject, so this request carries paymentId and optionId plus the
    // added signatures.
    val confirmed = ResultPromise().also { module.confirmPayment(request.put("signatures", JSONArray(listOf("0x5161"))).toString(), it) }
    println("confirmPayment resolved: ${confirmed.await()}")

    // runBlocking is needed because the typed client's methods are suspend functions. use releases
    // the client when the block ends, even if a call throws.
    runBlocking {
        WalletConnectPay(SdkConfig("https://api.example", null, "example", "0.4.1", "android", "org.ralterix.wallet.mobile", "example-api-key", null, null)).use { pay ->
            val typedOptions = pay.getPaymentOptions(link, accounts, true)
            println("typed getPaymentOptions: $typedOptions")
            // first() throws NoSuchElementException if the response has no options.
            val option = typedOptions.options.first().id
            println("typed getRequiredPaymentActions: ${pay.getRequiredPaymentActions("pay_42", option)}")
            // The two nulls leave collected data and the polling limit unset.
            println("typed confirmPayment: ${pay.confirmPayment("pay_42", option, listOf("0x5161"), null, null)}")
            println("typed getPaymentStatus: ${pay.getPaymentStatus("pay_42")}")
        }
    }
}
