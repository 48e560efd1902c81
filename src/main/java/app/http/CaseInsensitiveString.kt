package app.http

import java.util.Locale

/**
 * The hash is computed once at construction and never changes, since content is immutable.
 */
class CaseInsensitiveString(val content: String) {
    // Computed from the lower-cased content so it agrees with the case-insensitive equals.
    val hash: Int = content.lowercase(Locale.ROOT).hashCode()

    /**
     * Only another CaseInsensitiveString can be equal. A plain String with the same text never is.
     */
    override fun equals(other: Any?): Boolean {
        val otherString = other as? CaseInsensitiveString
        return otherString?.content?.equals(content, ignoreCase = true) == true
    }

    override fun hashCode(): Int = hash

    override fun toString(): String = content
}
