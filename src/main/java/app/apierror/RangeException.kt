package app.apierror

/**
 * A failed server call as ErrorInterceptor reports it: its [errorType], a code (the HTTP status, or
 * -100 for no connection, -200 otherwise) and the message.
 */
class RangeException(
    val errorType: ErrorType,
    val errorCode: Int,
    val errorMsg: String?,
) : Exception(errorMsg)
