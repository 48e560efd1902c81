package app.puzzle.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import app.puzzle.local.LocalPieceItemConfig
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import com.valentinilk.shimmer.shimmer

@Composable
fun PieceItemView(modifier: Modifier, pieceItem: PieceItem, shimmer: Boolean) {
    // Child content reads defaultPieceItemConfig here, whatever an outer provider supplies.
    CompositionLocalProvider(LocalPieceItemConfig provides defaultPieceItemConfig) {
        PieceItemContent(pieceItem, shimmer, modifier)
    }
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
        measurePolicy = remember(group) { PieceGroupMeasurePolicy(group) }
    )
}
