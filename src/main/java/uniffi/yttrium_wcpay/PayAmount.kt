/*
 * Holds an amount as unit and value strings, plus how it is displayed.
 */
package uniffi.yttrium_wcpay

data class PayAmount (
    var `unit`: kotlin.String,
    var `value`: kotlin.String,
    var `display`: AmountDisplay
)
