/*
 * Offers the typed interface's four calls with JSON strings in and out, so callers without the
 * typed records can drive the same flow.
 */
package uniffi.yttrium_wcpay

/**
 * Each method takes a JSON object whose fields are the typed call's parameters and answers in JSON.
 */
public interface WalletConnectPayJsonInterface {
    suspend fun `confirmPayment`(`requestJson`: kotlin.String): kotlin.String

    suspend fun `getPaymentOptions`(`requestJson`: kotlin.String): kotlin.String

    suspend fun `getPaymentStatus`(`requestJson`: kotlin.String): kotlin.String

    suspend fun `getRequiredPaymentActions`(`requestJson`: kotlin.String): kotlin.String

    companion object
}
