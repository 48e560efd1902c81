package app.dialogs

import app.data.DeleteData
import app.firestore.AppContextHolder

/**
 * Two states with equal data are equal, whatever the inherited state.
 */
data class DeleteDialogState(
    val data: DeleteData
) : AppContextHolder() {
    override fun toString(): String = "DeleteDialog(data=$data)"
}
