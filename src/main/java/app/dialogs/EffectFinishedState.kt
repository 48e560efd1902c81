package app.dialogs

import garrarex.Scene
import app.firestore.AppContextHolder

data class EffectFinishedState(
    val from: Scene,
    val to: Scene,
) : AppContextHolder() {
    /**
     * Prints identically to EffectFinishedEvent; the type name is not shown.
     */
    override fun toString(): String = "EffectFinished(from=$from, to=$to)"
}
