/*
 * Serializes MerchantInfo into a RustBuffer as a required name string followed by an optional
 * iconUrl string; read, write and allocationSize must visit the fields in this same order, or the
 * bytes will be misread.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypeMerchantInfo : FfiConverterRustBuffer<MerchantInfo> {
    override fun read(buf: ByteBuffer): MerchantInfo {
        return MerchantInfo(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: MerchantInfo) = (
            FfiConverterString.allocationSize(value.`name`)
                    + FfiConverterOptionalString.allocationSize(value.`iconUrl`)
            )

    override fun write(value: MerchantInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.`name`, buf)
        FfiConverterOptionalString.write(value.`iconUrl`, buf)
    }
}
