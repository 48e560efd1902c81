/*
 * String literal token whose equality and hash depend only on its text.
 */
package expr.parse

class StrLiteral(val value: String): Literal {
    override fun equals(other: Any?) = (other is StrLiteral) && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "Str(value=$value)"
}
