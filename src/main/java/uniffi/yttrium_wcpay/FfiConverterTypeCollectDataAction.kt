/*
 * Encodes a CollectDataAction as its fields list followed by the optional url and schema, and
 * read, allocationSize and write visit them in that same order.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypeCollectDataAction: FfiConverterRustBuffer<CollectDataAction> {
    override fun read(buf: ByteBuffer): CollectDataAction {
        return CollectDataAction(
            FfiConverterSequenceTypeCollectDataField.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Gives the byte count that write produces by adding the list's size to the sizes of both
     * optional strings, so a buffer sized from it fits the write exactly.
     */
    override fun allocationSize(value: CollectDataAction) = (
            FfiConverterSequenceTypeCollectDataField.allocationSize(value.`fields`) +
            FfiConverterOptionalString.allocationSize(value.`url`) +
            FfiConverterOptionalString.allocationSize(value.`schema`)
    )

    override fun write(value: CollectDataAction, buf: ByteBuffer) {
            FfiConverterSequenceTypeCollectDataField.write(value.`fields`, buf)
            FfiConverterOptionalString.write(value.`url`, buf)
            FfiConverterOptionalString.write(value.`schema`, buf)
    }
}
