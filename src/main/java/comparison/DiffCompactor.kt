package comparison

import kotlin.math.max
import kotlin.math.min

/**
 * Cuts a string down to the part that differs, with some shared context of [source] around it.
 */
class DiffCompactor(@JvmField val source: String?, target: String?) {

    /** Length of the common prefix. */
    @JvmField
    var startIndex: Int = 0

    /** Distance from the end of [source] to the last differing character, plus one. */
    @JvmField
    var endOffset: Int = 0

    /**
     * Only the offsets and source are kept; target is passed as null.
     */
    constructor(startIndex: Int, endOffset: Int, source: String?) : this(source, null) {
        this.startIndex = startIndex
        this.endOffset = endOffset
    }

    /**
     * Brackets the differing part of [message] and adds the shared context taken from [source].
     */
    fun formatSnippet(message: String): String {
        // Drops the shared prefix and the endOffset - 1 characters of shared suffix. With
        // startIndex 3 and endOffset 4, "abcYYdef" gives "[YY]".
        var result = "[" + message.substring(startIndex, message.length - endOffset + 1) + "]"
        if (startIndex > 0) {
            // Dots mark a shared prefix longer than DELTA_END. For example, startIndex 25 shows
            // characters 5 to 24 after "...".
            val dots = if (startIndex > DELTA_END) "..." else ""
            val prefix = source!!.substring(max(0, startIndex - DELTA_END), startIndex)
            result = dots + prefix + result
        }
        if (endOffset > 0) {
            val text = source!!
            // The end is capped at the length, so a short suffix is shown whole.
            val end = min(text.length - endOffset + DELTA_END + 1, text.length)
            // This holds exactly when the shared suffix is longer than DELTA_END characters.
            val dots = if (text.length - endOffset + 1 < text.length - DELTA_END) "..." else ""
            val suffix = text.substring(text.length - endOffset + 1, end)
            result += suffix + dots
        }
        return result
    }

    private companion object {
        /** Number of shared characters shown on each side of the difference. */
        private const val DELTA_END = 20
    }
}
