/*
 * Function-name token; tokens with the same name are equal and hash alike.
 */
package expr.parse

class FunctionToken(val name: String) : Token {
    override fun equals(other: Any?) = (other is FunctionToken) && name == other.name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = "Function(name=$name)"
}
