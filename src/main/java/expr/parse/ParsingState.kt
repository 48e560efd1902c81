/*
 * Cursor over tokens: peek reads without moving, next reads then advances; check hasNext first.
 */
package expr.parse

data class ParsingState(val tokens: ArrayList<Token>, val rawExpr: String) {
    var index = 0

    fun hasNext() = index < tokens.size
    fun consumeIndex() = index++
    fun peek() = tokens[index]
    fun next() = tokens[consumeIndex()]
}
