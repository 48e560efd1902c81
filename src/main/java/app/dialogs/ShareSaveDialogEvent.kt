/*
 * Carries a ShareSaveData as a DialogResult, printed as "ShareSaveDialog(data=…)".
 */
package app.dialogs

import app.data.ShareSaveData

data class ShareSaveDialogEvent(
    val data: ShareSaveData,
) : DialogResult() {
    override fun toString(): String = "ShareSaveDialog(data=$data)"
}
