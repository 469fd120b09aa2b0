/*
 * Two field kinds. The empty companion object lets extensions be declared on the type.
 */
package uniffi.yttrium_wcpay

enum class CollectDataFieldType {
    TEXT,
    DATE;
    companion object
}
