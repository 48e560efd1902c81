/*
 * Named reference whose equality and hash depend only on its name.
 */
package expr.parse

class Variable(val name: String): Reference {
    override fun equals(other: Any?) = (other is Variable) && name == other.name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = "Variable(name=$name)"
}
