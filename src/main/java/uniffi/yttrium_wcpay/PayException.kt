/*
 * Holds errors of the payment client. Each variant carries one message string, except Timeout,
 * whose message is fixed as "Timeout". Its companion is empty, so no error handler here lifts it
 * from a native error buffer.
 */
package uniffi.yttrium_wcpay

sealed class PayException(message: kotlin.String) : kotlin.Exception(message) {
    class NoConnection(val `v1`: kotlin.String) : PayException(`v1`)

    class RequestTimeout(val `v1`: kotlin.String) : PayException(`v1`)

    class ConnectionFailed(val `v1`: kotlin.String) : PayException(`v1`)

    class RateLimited(val `v1`: kotlin.String) : PayException(`v1`)

    class Http(val `v1`: kotlin.String) : PayException(`v1`)

    class Api(val `v1`: kotlin.String) : PayException(`v1`)

    class Timeout : PayException("Timeout")

    companion object
}
