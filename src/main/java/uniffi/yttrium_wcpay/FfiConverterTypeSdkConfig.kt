/*
 * Serializes SdkConfig to and from a byte buffer as nine fields in a fixed order, mixing required
 * strings with optional ones. read, write and allocationSize each list the fields in that same
 * sequence. The buffer has no field names, so reordering one method alone would shift every later
 * value.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

object FfiConverterTypeSdkConfig: FfiConverterRustBuffer<SdkConfig> {
    override fun read(buf: ByteBuffer): SdkConfig {
        // Arguments are positional: the second is projectId, and the last three are apiKey, appId
        // and clientId, which is why those use the optional converter.
        return SdkConfig(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: SdkConfig) = (
            FfiConverterString.allocationSize(value.`baseUrl`) +
            FfiConverterOptionalString.allocationSize(value.`projectId`) +
            FfiConverterString.allocationSize(value.`sdkName`) +
            FfiConverterString.allocationSize(value.`sdkVersion`) +
            FfiConverterString.allocationSize(value.`sdkPlatform`) +
            FfiConverterString.allocationSize(value.`bundleId`) +
            FfiConverterOptionalString.allocationSize(value.`apiKey`) +
            FfiConverterOptionalString.allocationSize(value.`appId`) +
            FfiConverterOptionalString.allocationSize(value.`clientId`)
    )

    /**
     * This sequence must stay in step with read and allocationSize, field for field.
     */
    override fun write(value: SdkConfig, buf: ByteBuffer) {
        FfiConverterString.write(value.`baseUrl`, buf)
        FfiConverterOptionalString.write(value.`projectId`, buf)
        FfiConverterString.write(value.`sdkName`, buf)
        FfiConverterString.write(value.`sdkVersion`, buf)
        FfiConverterString.write(value.`sdkPlatform`, buf)
        FfiConverterString.write(value.`bundleId`, buf)
        FfiConverterOptionalString.write(value.`apiKey`, buf)
        FfiConverterOptionalString.write(value.`appId`, buf)
        FfiConverterOptionalString.write(value.`clientId`, buf)
    }
}
