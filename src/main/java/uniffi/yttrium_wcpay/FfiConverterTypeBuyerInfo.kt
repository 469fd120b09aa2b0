/*
 * Moves a BuyerInfo through the buffer as two strings and one optional string, written and read in
 * the same fixed order.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypeBuyerInfo: FfiConverterRustBuffer<BuyerInfo> {
    override fun read(buf: ByteBuffer): BuyerInfo {
        return BuyerInfo(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: BuyerInfo) = (
            FfiConverterString.allocationSize(value.`accountCaip10`) +
            FfiConverterString.allocationSize(value.`accountProviderName`) +
            FfiConverterOptionalString.allocationSize(value.`accountProviderIcon`)
    )

    /**
     * Swapping the first two writes would make read put accountCaip10 and accountProviderName in
     * each other's fields.
     */
    override fun write(value: BuyerInfo, buf: ByteBuffer) {
            FfiConverterString.write(value.`accountCaip10`, buf)
            FfiConverterString.write(value.`accountProviderName`, buf)
            FfiConverterOptionalString.write(value.`accountProviderIcon`, buf)
    }
}
