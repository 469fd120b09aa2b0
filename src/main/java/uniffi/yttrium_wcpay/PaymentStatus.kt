/*
 * Two states. The empty companion object lets extensions be attached.
 */
package uniffi.yttrium_wcpay

enum class PaymentStatus {
    REQUIRES_ACTION,
    SUCCEEDED;
    companion object
}
