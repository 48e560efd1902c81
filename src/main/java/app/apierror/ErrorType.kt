package app.apierror

/**
 * What went wrong with a server call: no connection (ConnectError), HTTP 401 (AuthError), 403
 * (FORBIDDEN), 416 on a ranged download (RangeHeaderError), anything else (Error).
 */
enum class ErrorType {
    ConnectError,
    Error,
    AuthError,
    FORBIDDEN,
    RangeHeaderError,
}
