package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

public object DialogContent {

    @Composable
    public fun showDialog(
        visible: Boolean,
        onDismiss: Function0<Unit>,
        properties: PopupLayoutProperties,
        content: @Composable () -> Unit,
    ) {
        val shouldClose = remember { mutableStateOf(false) }
        val shouldOpen = remember { mutableStateOf(false) }
        // The effect restarts on every change of visible. It and onHidden share the two flags.
        LaunchedEffect(visible) { dialogDismissEffect(visible, shouldOpen, shouldClose) }
        // remember keeps one callback instance across recompositions.
        val onHidden = remember { dialogHiddenAction(shouldOpen, shouldClose) }
        // Back press and outside taps are disabled here, so those never dismiss the dialog.
        // DialogFrame also receives onDismiss.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                securePolicy = properties.securePolicy,
                usePlatformDefaultWidth = true,
                decorFitsSystemWindows = false,
            ),
        ) {
            DialogFrame(properties, onDismiss, onHidden, shouldClose, shouldOpen, content)
        }
    }

    @Composable
    public fun showDialogWithModifier(
        modifier: Modifier = Modifier,
        visible: Boolean,
        properties: PopupLayoutProperties,
        onDismiss: Function0<Unit>,
        content: @Composable () -> Unit,
    ) {
        showDialog(
            visible = visible,
            onDismiss = onDismiss,
            properties = properties,
        ) {
            // modifier applies to the PopupCard inside the dialog, not to the dialog window.
            PopupCard(properties, modifier, content)
        }
    }
}
