/*
 * Wraps text whose string form is the text itself.
 */
package app.util.model

data class Label(val text: String) {
    override fun toString(): String = text
}
