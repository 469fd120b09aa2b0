/*
 * Holds a payment's status, amount and merchant, in the order its converter reads them.
 */
package uniffi.yttrium_wcpay

data class PaymentInfo (
    var `status`: PaymentStatus,
    var `amount`: PayAmount,
    var `merchant`: MerchantInfo
)
