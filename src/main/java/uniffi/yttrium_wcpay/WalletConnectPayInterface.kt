/*
 * Declares the typed payment flow as suspending calls. Options are fetched for a link and account
 * list, an option's required actions are signed, and the signatures confirm the payment. The
 * status is then queried by payment id.
 */
package uniffi.yttrium_wcpay

public interface WalletConnectPayInterface {
    suspend fun `confirmPayment`(`paymentId`: kotlin.String, `optionId`: kotlin.String, `signatures`: List<kotlin.String>, `collectedData`: List<CollectDataFieldResult>?, `maxPollMs`: kotlin.Long?): ConfirmPaymentResultResponse

    suspend fun `getPaymentOptions`(`paymentLink`: kotlin.String, `accounts`: List<kotlin.String>, `includePaymentInfo`: kotlin.Boolean): PaymentOptionsResponse

    suspend fun `getPaymentStatus`(`paymentId`: kotlin.String): PaymentStatusResponse

    suspend fun `getRequiredPaymentActions`(`paymentId`: kotlin.String, `optionId`: kotlin.String): List<Action>

    companion object
}
