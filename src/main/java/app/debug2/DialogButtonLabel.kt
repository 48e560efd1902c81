/*
 * Supplies two shared dialog button labels whose RowScope content draws "cancel" or "confirm",
 * depending on a stored type code.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The private constructor limits instances to the two held in the companion.
 */
class DialogButtonLabel private constructor(
    private val type: Int
) {

    companion object {

        val confirmLabel: DialogButtonLabel =
            DialogButtonLabel(1)

        val cancelLabel: DialogButtonLabel =
            DialogButtonLabel(0)
    }

    /**
     * As a member extension on RowScope, it is called as with(label) { Content() } inside a Row or
     * Button content.
     */
    @Composable
    fun RowScope.Content() {
        // Type 0 shows cancel, and any other value, here 1, shows confirm.
        when (type) {

            0 -> {
                Text(
                    text = "cancel"
                )
            }

            else -> {
                Text(
                    text = "confirm"
                )
            }
        }
    }
}
