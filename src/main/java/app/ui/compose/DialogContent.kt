package app.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

public object DialogContent {

    @JvmStatic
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

    @JvmStatic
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

/**
 * Runs when the caller's close flag changes: a raised flag starts the close (the card animates out,
 * then the dialog is dismissed); a cleared one changes nothing.
 */
private fun dialogDismissEffect(closeRequested: Boolean, shouldOpen: MutableState<Boolean>, shouldClose: MutableState<Boolean>) {
    if (closeRequested) {
        shouldClose.value = true
        shouldOpen.value = false
    }
}

/** The close the dialog asks for itself (back press, outside click): same as a raised close flag. */
private fun dialogHiddenAction(shouldOpen: MutableState<Boolean>, shouldClose: MutableState<Boolean>): () -> Unit = {
    dialogDismissEffect(true, shouldOpen, shouldClose)
}

/**
 * The dialog's window content: a scrim that darkens while open, and the card placed and animated
 * by the properties' direction. When a close has cleared the scrim, onDismiss runs.
 */
@Composable
private fun DialogFrame(
    properties: PopupLayoutProperties,
    onDismiss: () -> Unit,
    onHidden: () -> Unit,
    shouldClose: MutableState<Boolean>,
    shouldOpen: MutableState<Boolean>,
    content: @Composable () -> Unit,
) {
    // Opens on the first frame, so the card animates in; a close already asked for wins.
    LaunchedEffect(Unit) {
        if (!shouldClose.value) shouldOpen.value = true
    }
    val scrim = remember { Animatable(Color.Transparent) }
    LaunchedEffect(shouldOpen.value, shouldClose.value) {
        if (shouldOpen.value || shouldClose.value) {
            ColorPulseEffect(properties, scrim, onDismiss, shouldOpen)
        }
    }
    BackHandler(enabled = properties.dismissOnBackPress) { onHidden() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(scrim.value)
            .pointerInput(properties.dismissOnClickOutside) {
                detectTapGestures { if (properties.dismissOnClickOutside) onHidden() }
            },
        contentAlignment = if (properties.layoutDirection == LayoutDirection2.BOTTOM) Alignment.BottomCenter else Alignment.Center,
    ) {
        val spec = properties.animationDurationMillis
        val enter = when (properties.layoutDirection) {
            LayoutDirection2.BOTTOM -> slideInVertically(tween(spec)) { it }
            LayoutDirection2.CenterFade -> fadeIn(tween(spec))
            LayoutDirection2.CenterScale -> scaleIn(tween(spec)) + fadeIn(tween(spec))
        }
        val exit = when (properties.layoutDirection) {
            LayoutDirection2.BOTTOM -> slideOutVertically(tween(spec)) { it }
            LayoutDirection2.CenterFade -> fadeOut(tween(spec))
            LayoutDirection2.CenterScale -> scaleOut(tween(spec)) + fadeOut(tween(spec))
        }
        AnimatedVisibility(visible = shouldOpen.value, enter = enter, exit = exit) {
            // Taps on the card stay on the card and never count as outside clicks.
            Box(modifier = Modifier.pointerInput(Unit) { detectTapGestures { } }) {
                content()
            }
        }
    }
}

/** The card: the caller's modifier around the content, full width for bottom sheets that ask for it. */
@Composable
private fun PopupCard(properties: PopupLayoutProperties, modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier = (if (properties.fillMaxWidth) Modifier.fillMaxWidth() else Modifier).then(modifier)) {
        content()
    }
}
