/*
 * Prints the wrapped int as '#' and eight uppercase hex digits.
 */
package app.util.model

import java.util.Locale

data class HexColor(val value: Int) {
    override fun toString(): String =
        String.format(Locale.ROOT, "#%08X", value)
}
