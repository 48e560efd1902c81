@file:JvmName("PuzzleBoxKt")

package box

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import app.jigsaw.detail.LocalPlayState
import app.puzzle.drag.DragController
import app.puzzle.ui.DragPointerCoroutine
import app.puzzle.ui.PlayViewerContent
import app.puzzle.ui.PositionCallback
import com.renleria.puzzle.R
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * The preview of the whole picture, placed by [modifier] (PuzzleBoxContent aligns it to the top
 * end of the play area): shown while [showPreview] is true, dragged about with the drag
 * controller's layer offset, and closed from its own corner, as the play screen's preview is.
 */
@Composable
fun PuzzleBox(modifier: Modifier, detail: JigsawDetail, showPreview: MutableState<Boolean>, dragController: DragController) {
    AnimatedVisibility(
        visible = showPreview.value,
        modifier = modifier
            .offset { dragController.layerOffset.value }
            .size(dimensionResource(R.dimen.play_viewer_size))
            .onGloballyPositioned(remember(dragController) { PositionCallback(dragController, 7) })
            .pointerInput(dragController) { DragPointerCoroutine(dragController)(this) }
    ) {
        PlayViewerContent(LocalPlayState.current, detail, showPreview)(this)
    }
}
