// Stand-in for the value checks of DivKit's JSON reading (Yandex; not served here): a check of a
// list, a check of one value, where failed checks go, and the shared pass-through check. Only the
// members the app calls.
package validation

import errors.ValidationException

fun interface ListCheck {
    fun isValid(list: List<*>): Boolean
}

fun interface ValueCheck {
    fun accepts(value: Any?): Boolean
}

fun interface ErrorSink {
    fun onError(error: ValidationException)
}

object Validators {
    /** Accepts every value. */
    @JvmField
    val passThrough = ValueCheck { true }
}
