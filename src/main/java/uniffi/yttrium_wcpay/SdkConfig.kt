/*
 * Holds the settings for creating a client: base URL, SDK name, version, platform and bundle id,
 * with project id, api key, app id and client id optional.
 */
package uniffi.yttrium_wcpay

data class SdkConfig (
    var `baseUrl`: kotlin.String,
    var `projectId`: kotlin.String?,
    var `sdkName`: kotlin.String,
    var `sdkVersion`: kotlin.String,
    var `sdkPlatform`: kotlin.String,
    var `bundleId`: kotlin.String,
    var `apiKey`: kotlin.String?,
    var `appId`: kotlin.String?,
    var `clientId`: kotlin.String?
)
