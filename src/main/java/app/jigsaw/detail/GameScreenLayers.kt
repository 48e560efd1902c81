package app.jigsaw.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.puzzle.drag.DragController
import com.renleria.puzzle.data.model.JigsawDetail

// Content lambdas for GameScreenContent's layers. Nothing shows what these layers draw, so they
// draw nothing.

/** A full-size layer over [list]; [kind] tells GameScreenContent's two calls apart. */
fun PieceState(list: SnapshotStateList<Any>, kind: Int): @Composable BoxScope.() -> Unit = {
}

/** A layer keyed on the detail, the dialog flag and the drag controller, in the play box [scope]. */
fun ShowDialogWithModifierRecompose(
    scope: BoxScope,
    detail: JigsawDetail,
    showDialog: MutableState<Boolean>,
    navigator: DragController
): @Composable () -> Unit = {
}

/** The exit prompt, shown while [promptState] is true; it gets the state itself. */
fun ExitPromptContent(promptState: MutableState<Boolean>): @Composable () -> Unit = {
}
