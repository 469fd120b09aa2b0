/*
 * Ties lift and lower to the native buffer round trip, so converters for compound types only
 * implement read, write and allocationSize.
 */
package uniffi.yttrium_wcpay

/**
 * A converter whose FFI type is a RustBuffer holding the value's written bytes.
 */
public interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)
    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
