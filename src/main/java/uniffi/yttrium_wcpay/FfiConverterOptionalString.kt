package uniffi.yttrium_wcpay

/**
 * Optional String: the flag byte, followed by the string as FfiConverterString writes it.
 */
public object FfiConverterOptionalString : FfiConverterOptional<kotlin.String>(FfiConverterString)
