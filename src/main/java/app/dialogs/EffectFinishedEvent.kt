/*
 * A DialogResult holding a from and to Scene pair, compared by value as a data class.
 */
package app.dialogs

import garrarex.Scene

data class EffectFinishedEvent(
    val from: Scene,
    val to: Scene,
) : DialogResult() {
    override fun toString(): String = "EffectFinished(from=$from, to=$to)"
}
