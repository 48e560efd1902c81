/*
 * A DialogResult with a RewardData. It is told apart from the ads and layer events only by class
 * and label.
 */
package app.dialogs

import app.data.RewardData

data class RewardDialogEvent(
    val data: RewardData,
) : DialogResult() {
    override fun toString(): String = "RewardDialog(data=$data)"
}
