package app.apierror

/** What went wrong with a request to the puzzle server or a download (see ErrorInterceptor). */
enum class ErrorType {
    /** Any other failure, or an unaccepted HTTP status. */
    Error,

    /** The host could not be reached: unknown host, refused or timed-out connection, no route. */
    ConnectError,

    /** HTTP 401. */
    AuthError,

    /** HTTP 403. */
    FORBIDDEN,

    /** HTTP 416: the server rejected the Range header of a resumed download. */
    RangeHeaderError
}
