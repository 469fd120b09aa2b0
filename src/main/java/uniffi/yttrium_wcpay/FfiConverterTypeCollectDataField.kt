/*
 * Packs a CollectDataField as id, name, the required flag and its field type, in that order. The
 * field type goes to the enum converter, which stores it as a 4-byte number.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypeCollectDataField: FfiConverterRustBuffer<CollectDataField> {
    override fun read(buf: ByteBuffer): CollectDataField {
        return CollectDataField(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeCollectDataFieldType.read(buf),
        )
    }

    override fun allocationSize(value: CollectDataField) = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterBoolean.allocationSize(value.`required`) +
            FfiConverterTypeCollectDataFieldType.allocationSize(value.`fieldType`)
    )

    /**
     * The order here must match what read expects, so adding or reordering a field without the
     * same change in read and allocationSize shifts every later value.
     */
    override fun write(value: CollectDataField, buf: ByteBuffer) {
            FfiConverterString.write(value.`id`, buf)
            FfiConverterString.write(value.`name`, buf)
            FfiConverterBoolean.write(value.`required`, buf)
            FfiConverterTypeCollectDataFieldType.write(value.`fieldType`, buf)
    }
}
