/*
 * Carries a DeleteData as a DetailIntent. In logs it reads identically to DeleteDialogEvent.
 */
package app.dialogs

import app.data.DeleteData

data class DeleteDialogState(
    val data: DeleteData
) : DetailIntent() {
    override fun toString(): String = "DeleteDialog(data=$data)"
}
