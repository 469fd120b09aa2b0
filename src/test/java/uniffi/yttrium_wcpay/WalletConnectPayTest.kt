/*
 * Drives both the typed and the JSON clients through a full payment, from options to final status,
 * and checks how failures surface. The expectations follow from the link: its path ends in pay_7
 * and its amount is 1250, which return as the payment id and amount. Each account's chain prefix
 * becomes an option id. Clients are closed through use, and the last test shows a closed typed
 * client refusing further calls.
 */
package uniffi.yttrium_wcpay

import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class WalletConnectPayTest {
    private val link = "https://shop.example/p/pay_7?amount=1250"
    private val accounts = listOf("eip155:1:0xabc", "eip155:8453:0xabc")
    /**
     * Positional SdkConfig arguments. Only the seventh, the API key, varies, and passing null
     * makes construction throw MissingAuth.
     */
    private fun config(apiKey: String?) = SdkConfig("https://api.example", null, "sdk", "1.0", "android", "org.example", apiKey, null, null)
    /**
     * A null key is written as a JSON null, so the field is present with no value rather than
     * absent.
     */
    private fun jsonConfig(apiKey: String?) = JSONObject().put("apiKey", apiKey ?: JSONObject.NULL).toString()

    @Test
    fun typedClientPaysFromOptionsToStatus() = runBlocking {
        WalletConnectPay(config("key")).use { pay ->
            val options = pay.getPaymentOptions(link, accounts, true)
            assertEquals("pay_7", options.paymentId)
            assertEquals(listOf("eip155:1", "eip155:8453"), options.options.map { it.id })
            // info is non-null because includePaymentInfo is true here. The JSON test passes false
            // and finds info null.
            assertEquals("1250", options.info!!.amount.value)
            assertEquals("shop.example", options.info!!.merchant.name)
            // Before confirmation the payment still needs action.
            assertEquals(PaymentStatus.REQUIRES_ACTION, pay.getPaymentStatus("pay_7").status)

            val actions = pay.getRequiredPaymentActions("pay_7", "eip155:8453")
            assertEquals("eip155:8453", actions.single().walletRpc.chainId)
            // params is itself a JSON string, so it is parsed again to reach the payment id.
            assertEquals("pay_7", JSONObject(actions.single().walletRpc.params).getString("paymentId"))

            // One signature for the single action. Collected data and maxPollMs are passed as
            // null.
            val result = pay.confirmPayment("pay_7", "eip155:8453", listOf("0xsig"), null, null)
            assertEquals(PaymentStatus.SUCCEEDED, result.status)
            // The transaction id is expected to contain the submitted signature.
            assertTrue(result.info!!.txId.contains("0xsig"))
            // Equality covers all three fields. The third, read as isFinal in the JSON test, is
            // true once the payment succeeded.
            assertEquals(PaymentStatusResponse("pay_7", PaymentStatus.SUCCEEDED, true), pay.getPaymentStatus("pay_7"))
        }
    }

    @Test
    fun jsonClientPaysFromOptionsToStatus() = runBlocking {
        WalletConnectPayJson(jsonConfig("key")).use { pay ->
            val options = JSONObject(pay.getPaymentOptions(JSONObject().put("paymentLink", link).put("accounts", JSONArray(accounts)).put("includePaymentInfo", false).toString()))
            assertEquals("pay_7", options.getString("paymentId"))
            assertEquals(2, options.getJSONArray("options").length())
            assertTrue(options.isNull("info"))

            val request = JSONObject().put("paymentId", "pay_7").put("optionId", "eip155:1")
            val actions = JSONArray(pay.getRequiredPaymentActions(request.toString()))
            assertEquals("eip155:1", actions.getJSONObject(0).getJSONObject("walletRpc").getString("chainId"))

            // JSONObject.put returns the same object, so request now carries paymentId, optionId
            // and signatures.
            val result = JSONObject(pay.confirmPayment(request.put("signatures", JSONArray(listOf("0xsig"))).toString()))
            assertEquals("SUCCEEDED", result.getString("status"))
            val status = JSONObject(pay.getPaymentStatus(JSONObject().put("paymentId", "pay_7").toString()))
            assertTrue(status.getBoolean("isFinal"))
        }
    }

    @Test
    fun failuresAreReportedAsTheirErrors() = runBlocking {
        // The key is checked at construction, so the constructor itself throws.
        assertThrows(ConfigException.MissingAuth::class.java) { WalletConnectPay(config(null)) }
        assertThrows(PayJsonException.MissingAuth::class.java) { WalletConnectPayJson(jsonConfig(null)) }

        val pay = WalletConnectPay(config("key"))
        pay.getPaymentOptions(link, accounts, false)
        // runCatching is used because these calls suspend, and assertThrows takes a lambda that
        // cannot call suspend functions.
        val unknownOption = runCatching { pay.confirmPayment("pay_7", "solana:1", listOf("0xsig"), null, null) }.exceptionOrNull()
        // solana:1 matches neither offered option, eip155:1 or eip155:8453.
        assertTrue(unknownOption is ConfirmPaymentException.InvalidOption)
        val wrongCount = runCatching { pay.confirmPayment("pay_7", "eip155:1", listOf("a", "b"), null, null) }.exceptionOrNull()
        // Two signatures where one is expected are rejected as InvalidSignature.
        assertTrue(wrongCount is ConfirmPaymentException.InvalidSignature)
        // Neither failed confirmation changes the payment's state.
        assertEquals(PaymentStatus.REQUIRES_ACTION, pay.getPaymentStatus("pay_7").status)

        pay.close()
        // After close, the call must fail with IllegalStateException.
        assertTrue(runCatching { pay.getPaymentStatus("pay_7") }.exceptionOrNull() is IllegalStateException)
    }
}
