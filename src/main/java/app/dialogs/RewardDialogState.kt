package app.dialogs

import app.data.RewardData
import app.firestore.AppContextHolder

data class RewardDialogState(
    val data: RewardData
) : AppContextHolder() {
    /**
     * Printed the same as RewardDialogEvent, so the log text hides which.
     */
    override fun toString(): String = "RewardDialog(data=$data)"
}
