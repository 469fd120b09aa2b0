/*
 * Turns an AmountDisplay into bytes in a ByteBuffer and back by passing each of its six fields, in
 * a fixed order, to the converter for that field's type. read, allocationSize and write must match
 * field for field, because nothing in the bytes marks where one field ends and the next begins.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypeAmountDisplay: FfiConverterRustBuffer<AmountDisplay> {
    override fun read(buf: ByteBuffer): AmountDisplay {
        // The values are taken by position: the first string becomes assetSymbol, then come
        // assetName, decimals and the three optional strings.
        return AmountDisplay(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterInt.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: AmountDisplay) = (
            FfiConverterString.allocationSize(value.`assetSymbol`) +
            FfiConverterString.allocationSize(value.`assetName`) +
            FfiConverterInt.allocationSize(value.`decimals`) +
            FfiConverterOptionalString.allocationSize(value.`iconUrl`) +
            FfiConverterOptionalString.allocationSize(value.`networkIconUrl`) +
            FfiConverterOptionalString.allocationSize(value.`networkName`)
    )

    override fun write(value: AmountDisplay, buf: ByteBuffer) {
            FfiConverterString.write(value.`assetSymbol`, buf)
            FfiConverterString.write(value.`assetName`, buf)
            FfiConverterInt.write(value.`decimals`, buf)
            FfiConverterOptionalString.write(value.`iconUrl`, buf)
            FfiConverterOptionalString.write(value.`networkIconUrl`, buf)
            FfiConverterOptionalString.write(value.`networkName`, buf)
    }
}
