/*
 * Carries a RewardData as a DetailIntent whose printed form matches RewardDialogEvent's.
 */
package app.dialogs

import app.data.RewardData

data class RewardDialogState(
    val data: RewardData
) : DetailIntent() {
    override fun toString(): String = "RewardDialog(data=$data)"
}
