@file:JvmName("PuzzleComposables")

package app.puzzle.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.Layout
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import com.valentinilk.shimmer.shimmer

@Composable
fun PieceItemView(modifier: Modifier, pieceItem: PieceItem, shimmer: Boolean) {
    // PieceItemContent is the lowered content lambda (group view or image, with shimmer); it runs
    // in this call's composer. The piece-item config local it was once wrapped in is read and
    // defined nowhere in this tree, so nothing is provided.
    PieceItemContent(pieceItem, shimmer, modifier).invoke(currentComposer, 0)
}

@Composable
fun PieceGroupView(modifier: Modifier, group: PieceGroup) {
    // The measure policy is recreated only when a different group instance is passed.
    Layout(
        content = {
            for (item in group.pieceList) {
                // A piece without stateShimmer draws without shimmer.
                val shimmer = item.stateShimmer?.value ?: false
                // Each child image gets the group's modifier as well.
                val modifier2 = if (shimmer) modifier.shimmer() else modifier
                Image(item.image, null, modifier2)
            }
        },
        modifier = modifier,
        measurePolicy = remember(group) { PieceGroupMeasurePolicy2(group) }
    )
}

/** A single piece's image, for the lowered PieceItemContent (Java cannot reach Image(ImageBitmap) by name). */
@Composable
fun PieceImage(image: ImageBitmap, modifier: Modifier) {
    Image(image, null, modifier)
}
