/*
 * Numeric literal compared by its Number, so Int 1 and Double 1.0 are unequal.
 */
package expr.parse

class NumLiteral(val value: Number): Literal {
    override fun equals(other: Any?) = (other is NumLiteral) && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "Num(value=$value)"
}
