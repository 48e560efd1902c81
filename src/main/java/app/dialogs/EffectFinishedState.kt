/*
 * Holds a from and to Scene pair as a DetailIntent. It prints like EffectFinishedEvent with the
 * same scenes.
 */
package app.dialogs

import garrarex.Scene

data class EffectFinishedState(
    val from: Scene,
    val to: Scene,
) : DetailIntent() {
    override fun toString(): String = "EffectFinished(from=$from, to=$to)"
}
