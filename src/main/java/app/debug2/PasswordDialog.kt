/*
 * Builds a password gate. ConfirmDialog shows a popup while showDialog is true, and inside it
 * PasswordPanel collects a numeric password. Typed text goes into a remembered string state, and
 * the submit button hands that state to PasswordSubmitHandler. The callback there is a
 * DebugUnlockHandler, which writes false into showDialog before it compares.
 */
package app.debug2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.banner.PuzzleActionHandler
import app.settings.ui.PasswordSubmitHandler
import theme.AppColors
import app.ui.compose.DialogContent
import app.ui.compose.LayoutDirection2
import app.ui.compose.PopupLayoutProperties
import app.jigsaw.action.StateCallback

// 密码输入对话框
@Composable
fun PasswordPanel(onDismiss: () -> Unit, onPasswordSubmit: (String) -> Unit) {
    // The password state is local to the panel, so the typed value is dropped whenever the panel
    // leaves composition, for example when the dialog is hidden.
    val password = remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .background(AppColors.AdWrapper, RoundedCornerShape(8))
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Edits go through one remembered PuzzleActionHandler that receives the state cast to
        // MutableState<Any?>. KeyboardType.Number only asks for a numeric keyboard; it does not
        // filter what is entered.
        OutlinedTextField(
            value = password.value,
            onValueChange = remember { PuzzleActionHandler(password as MutableState<Any?>, 1) }::invoke,
            label = PasswordPanelLabels.passwordLabel,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )

        Spacer(Modifier.height(12.dp))

        Row {
            Button(onClick = onDismiss, content = PasswordPanelLabels.dismissButtonContent)
            Spacer(Modifier.width(12.dp))
            // This is keyed on onPasswordSubmit, so a new callback creates a new
            // PasswordSubmitHandler instead of reusing one that holds the old callback.
            Button(
                onClick = remember(onPasswordSubmit) { PasswordSubmitHandler(onPasswordSubmit, password) },
                content = PasswordPanelLabels.submitButtonContent
            )
        }
    }
}

@Composable
fun ConfirmDialog(showDialog: MutableState<Boolean>, onConfirmClick: () -> Unit) {
    // Nothing is composed while the flag is false, so every value remembered below is discarded
    // and created afresh the next time the dialog is shown.
    if (showDialog.value) {
        val buttonClicked = remember {
            mutableStateOf(false)
        }
        // Visibility comes from buttonClicked, not from showDialog. Both dismiss paths use a
        // StateCallback on showDialog, remembered for each showDialog instance.
        DialogContent.showDialog(
            visible = buttonClicked.value,
            onDismiss = remember(showDialog) { StateCallback(showDialog, 8) }::invoke,
            properties = PopupLayoutProperties(
                layoutDirection = LayoutDirection2.CenterScale,
                dismissOnClickOutside = true
            ),
        ) {
            // Cancel closes the dialog; a submit closes it too and runs onConfirmClick only for
            // the right password (DebugUnlockHandler).
            PasswordPanel(
                onDismiss = remember(showDialog) { StateCallback(showDialog, 8) }::invoke,
                onPasswordSubmit = remember(showDialog, onConfirmClick) { DebugUnlockHandler(showDialog, onConfirmClick) }
            )
        }
    }
}
