/*
 * Carries a ShareSaveData as a DetailIntent. It is never equal to ShareSaveDialogState, even with
 * the same data, because the classes differ.
 */
package app.dialogs

import app.data.ShareSaveData

data class ShareSaveState(
    val data: ShareSaveData,
) : DetailIntent() {
    override fun toString(): String = "ShareSave(data=$data)"
}
