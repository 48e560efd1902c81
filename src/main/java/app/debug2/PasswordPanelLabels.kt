package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The password panel's field label and its two button labels (cancel, confirm). */
object PasswordPanelLabels {
    val passwordLabel: @Composable () -> Unit = { Text(text = "password") }

    val dismissButtonContent: @Composable RowScope.() -> Unit = { with(DialogButtonLabel.cancelLabel) { Content() } }

    val submitButtonContent: @Composable RowScope.() -> Unit = { with(DialogButtonLabel.confirmLabel) { Content() } }
}
