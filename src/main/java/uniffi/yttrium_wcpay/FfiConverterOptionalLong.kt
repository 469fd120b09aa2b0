/*
 * Optional Long: the flag byte, followed by 8 bytes when a value is present.
 */
package uniffi.yttrium_wcpay

public object FfiConverterOptionalLong : FfiConverterOptional<kotlin.Long>(FfiConverterLong)
