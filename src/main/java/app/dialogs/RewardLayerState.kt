package app.dialogs

import app.data.RewardData
import app.firestore.AppContextHolder

data class RewardLayerState(
    val data: RewardData
) : AppContextHolder() {
    /**
     * Matches RewardLayerEvent's text, so the type is not visible in logs.
     */
    override fun toString(): String = "RewardLayer(data=$data)"
}
