/*
 * Carries a DeleteData as a DialogResult. Its toString prints the same "DeleteDialog(data=…)" text
 * as DeleteDialogState.
 */
package app.dialogs

import app.data.DeleteData

data class DeleteDialogEvent(
    val data: DeleteData,
) : DialogResult() {
    override fun toString(): String = "DeleteDialog(data=$data)"
}
