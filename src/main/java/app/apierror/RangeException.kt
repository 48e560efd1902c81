package app.apierror

/** A failed request, with its kind, its code (the HTTP status, or -100 / -200) and its message. */
class RangeException(
    val errorType: ErrorType,
    val errorCode: Int,
    val errorMsg: String?
) : Exception(errorMsg)
