package app.util.builder

/** Argument checks used by ListBuilder before it grows or copies. */
object BuilderChecks {
    /** Throws when value is negative; name is the argument's name in the message. */
    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
        return value
    }

    /** Throws NullPointerException at the first null among the first count elements. */
    @JvmStatic
    fun checkElementsNotNull(count: Int, elements: Array<*>): Array<*> {
        for (i in 0 until count) {
            if (elements[i] == null) throw NullPointerException("at index $i")
        }
        return elements
    }
}
