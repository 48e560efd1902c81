package assertions

/** Builds the text of an assertion failure. */
object FailureMessages {
    /** "message expected:<expected> but was:<actual>"; a null or empty message is left out. */
    @JvmStatic
    fun format(message: String?, expected: Any?, actual: Any?): String {
        val prefix = if (message.isNullOrEmpty()) "" else "$message "
        return "${prefix}expected:<$expected> but was:<$actual>"
    }
}
