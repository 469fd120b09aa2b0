/*
 * Converts a CollectDataFieldResult, an id paired with a value, to and from the buffer as two
 * strings, and the first string read is always taken as the id.
 */
package uniffi.yttrium_wcpay

import java.nio.ByteBuffer

public object FfiConverterTypeCollectDataFieldResult: FfiConverterRustBuffer<CollectDataFieldResult> {
    override fun read(buf: ByteBuffer): CollectDataFieldResult {
        return CollectDataFieldResult(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: CollectDataFieldResult) = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`value`)
    )

    override fun write(value: CollectDataFieldResult, buf: ByteBuffer) {
            FfiConverterString.write(value.`id`, buf)
            FfiConverterString.write(value.`value`, buf)
    }
}
