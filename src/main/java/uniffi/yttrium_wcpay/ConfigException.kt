/*
 * Holds config errors. The ErrorHandler lifts a native error buffer into a ConfigException, and
 * its MissingAuth variant carries its message as v1.
 */
package uniffi.yttrium_wcpay

sealed class ConfigException(message: kotlin.String) : kotlin.Exception(message) {
    class MissingAuth(val `v1`: kotlin.String) : ConfigException(`v1`)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ConfigException> {
        override fun lift(error_buf: RustBuffer.ByValue): ConfigException = FfiConverterTypeConfigError.lift(error_buf)
    }
}
