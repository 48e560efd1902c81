package app.dialogs

import app.data.ShareSaveData
import app.firestore.AppContextHolder

data class ShareSaveState(
    val data: ShareSaveData,
) : AppContextHolder() {
    /**
     * Label differs from ShareSaveDialogState although both carry ShareSaveData.
     */
    override fun toString(): String = "ShareSave(data=$data)"
}
