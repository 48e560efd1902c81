package app.apierror

import java.io.IOException

/**
 * A failed server call as ErrorInterceptor reports it: its [errorType], a code (the HTTP status, or
 * -100 for no connection, -200 otherwise) and the message. An IOException, so OkHttp hands it to the
 * call's failure path.
 */
class RangeException(
    val errorType: ErrorType,
    val errorCode: Int,
    val errorMsg: String?,
) : IOException(errorMsg)
