package app.dialogs

import app.data.ShareSaveData
import app.firestore.AppContextHolder

data class ShareSaveDialogState(
    val data: ShareSaveData
) : AppContextHolder() {
    /**
     * Same label as ShareSaveDialogEvent; ShareSaveState uses the shorter ShareSave.
     */
    override fun toString(): String = "ShareSaveDialog(data=$data)"
}
