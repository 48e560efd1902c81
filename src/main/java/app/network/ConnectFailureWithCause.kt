/*
 * A ConnectException whose cause is set at construction through an overridden property.
 */
package app.network

import java.net.ConnectException

class ConnectFailureWithCause(message: String, override val cause: Throwable?) :
    ConnectException(message)
