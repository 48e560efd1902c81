/*
 * A function object that converts map keys between String and CaseInsensitiveString, with the mode
 * choosing both the direction and whether it gets a bare key or a whole entry. Entries are rebuilt
 * as MapEntry, and the value passes through untouched. Modes 0 and 2 take the wrapper's content,
 * while mode 1 and every other mode apply toCaseInsensitive to a String. Giving a mode the wrong
 * argument type fails at the cast at runtime.
 */
package app.http

import text.toCaseInsensitive

class KeyMapper<K, V>(val mode: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val e = arg as Map.Entry<CaseInsensitiveString, V>
                val key = e.key.content
                return MapEntry(key, e.value)
            }
            1 -> {
                val e = arg as Map.Entry<String, V>
                val key = e.key.toCaseInsensitive()
                return MapEntry(key, e.value)
            }
            2 -> {
                val key = arg as CaseInsensitiveString
                return key.content
            }
            else -> {
                val key = arg as String
                return key.toCaseInsensitive()
            }
        }
    }

    companion object {
        /**
         * Names aside, WRAP_KEY and UNWRAP_KEY return plain String keys, and WRAP_STRING_KEY and
         * PARSE_KEY return the result of toCaseInsensitive.
         */
        val WRAP_KEY = KeyMapper<CaseInsensitiveString, String>(0)
        val WRAP_STRING_KEY = KeyMapper<String, String>(1)
        val UNWRAP_KEY = KeyMapper<CaseInsensitiveString, String>(2)
        val PARSE_KEY = KeyMapper<String, String>(3)
    }
}
