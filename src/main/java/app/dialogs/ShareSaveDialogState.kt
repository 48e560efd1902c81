/*
 * A DetailIntent with a ShareSaveData. It prints like ShareSaveDialogEvent but differently from
 * ShareSaveState.
 */
package app.dialogs

import app.data.ShareSaveData

data class ShareSaveDialogState(
    val data: ShareSaveData
) : DetailIntent() {
    override fun toString(): String = "ShareSaveDialog(data=$data)"
}
