/*
 * Lists fields to collect, with an optional url and an optional schema string.
 */
package uniffi.yttrium_wcpay

data class CollectDataAction (
    var `fields`: List<CollectDataField>,
    var `url`: kotlin.String?,
    var `schema`: kotlin.String?
)
