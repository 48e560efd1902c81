/*
 * Builds the puzzle screen inside a Box. An optional full-size background image sits behind a
 * column. The upper child of the column is tupbc, which hosts PuzzlePieces and takes all height
 * left over. BottomPanel sits below it at its natural height. The same DragController is passed to
 * all three, so each one reads and updates one shared drag state.
 */
package app.puzzle.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.puzzle.drag.DragController
import jigsaw.loader.JigsawData
import app.ui.compose.ResourceImage
import torlerix.GridStateHolder
import app.dimens.DimensionIds
import app.jigsaw.detail.PictureGameViewModel as SelectionState
import app.window.WindowUtils
import com.renleria.puzzle.game.core.PieceItem as PieceSource
import com.renleria.puzzle.game.core.PieceItem as ItemHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.idq2.tupbc

/**
 * Holds all the state the screen needs. Content must be called from a BoxScope so the background
 * can fill the box.
 */
class BoxColumnContent(
    val ad: GridStateHolder,
    val ad2: DragController,
    val me: JigsawData,
    val widthDp: Float,
    val heightDp: Float,
    val visibleFlag: State<Boolean>,
    val clickedItems: SnapshotStateList<ItemHolder>,
    val pendingItems: SnapshotStateList<PieceSource>,
    val contentState: MutableState<Boolean>,
    val selectedState: SelectionState,
    val progressValue: MutableFloatState,
    val onClose: () -> Unit
) {
    @Composable
    fun BoxScope.Content() {
        // A resource id of 0 stands for no background, and the image is then skipped entirely.
        if (ad.icons.background != 0) {
            ResourceImage(
                imageResId = ad.icons.background,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Size of one dp in whole pixels
        val pxPerDp = (dimensionResource(DimensionIds.dp_1).value * WindowUtils.density).toInt().toFloat()

        Column(modifier = Modifier.fillMaxSize()) {
            val screenDensity = WindowUtils.density
            // Zero height plus weight(1f) makes this child absorb whatever height the bottom panel
            // leaves. The screen size is passed in pixels, so 360dp at density 3 becomes 1080.
            tupbc(
                Modifier.fillMaxWidth().height(0.dp).weight(1f),
                ad2, me.rows, me.cols, me.width,
                me.height, me.ratio,
                (widthDp * screenDensity).toInt(), (heightDp * screenDensity).toInt()
            ) {
                PuzzlePieces(
                    ad2, ad, pxPerDp, pendingItems, contentState,
                    selectedState, progressValue, onClose
                )
            }
            // Placed after the weighted child, so it is measured first at its own height and drawn
            // at the bottom.
            BottomPanel(
                ad2, visibleFlag, me.pieceWidth,
                me.pieceHeight, clickedItems
            )
        }
    }
}
