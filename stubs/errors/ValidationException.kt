// Stand-in for the parsing error of DivKit's JSON reading (Yandex; not served here): a value that
// failed its check. Only what the app uses.
package errors

class ValidationException(message: String? = null) : Exception(message)
