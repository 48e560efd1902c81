/*
 * A SocketTimeoutException whose cause is set at construction through an overridden property.
 */
package app.network

import java.net.SocketTimeoutException

class SocketTimeoutWithCause(message: String, override val cause: Throwable?) :
    SocketTimeoutException(message)
