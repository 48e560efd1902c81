/*
 * Holds the source characters, a read position and the growing token list during tokenizing;
 * equality and hashing consider only the source characters, ignoring position and tokens.
 */
package expr.parse

class TokenizationState(val source: CharArray) {
    var position = 0
    val tokens = ArrayList<Token>()

    /**
     * Returns the old position, e.g. position 3 with advance(2) returns 3 and leaves 5.
     */
    fun advance(n: Int): Int {
        val previousPosition = position
        position += n
        return previousPosition
    }

    /**
     * Reading at or past the end yields NUL instead of throwing.
     */
    fun current(): Char = if (position >= source.size) '\u0000' else source[position]

    companion object {
        fun peekNext(state: TokenizationState): Char =
            if (state.position + 1 >= state.source.size) '\u0000' else state.source[state.position + 1]
        fun peekPrevious(state: TokenizationState): Char =
            if (state.position - 1 >= 0) state.source[state.position - 1] else '\u0000'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenizationState) return false

        return source.contentEquals(other.source)
    }

    override fun hashCode(): Int {
        return source.contentHashCode()
    }

    override fun toString(): String {
        return "TokenizationState(source=${source.contentToString()})"
    }

}
