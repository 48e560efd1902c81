/*
 * Carries a RewardData as a DetailIntent. It prints like RewardLayerEvent, although the two never
 * compare equal.
 */
package app.dialogs

import app.data.RewardData

data class RewardLayerState(
    val data: RewardData
) : DetailIntent() {
    override fun toString(): String = "RewardLayer(data=$data)"
}
