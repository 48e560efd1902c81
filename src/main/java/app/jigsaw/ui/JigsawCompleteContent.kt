/*
 * Builds the puzzle-complete screen: an optional background image, a weighted top area that
 * centers a square frame and a save/share row, and a full-width button below. In the frame, a
 * white shadowed box fades in when visible turns true, and the puzzle from detail is drawn over
 * it. All state is held by the caller. visible, scale and rewardShown are the state types that
 * delayedShow and runRewardAnimation write, so those coroutines can drive this layout.
 */
package app.jigsaw.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.animation.fadeIn
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.compose.saveShareRow
import app.coins.PuzzleDetailViewModel
import torlerix.GridStateHolder
import app.jigsaw.action.StateCallback
import androidx.compose.runtime.remember
import app.resources.AppResources
import app.ui.compose.ResourceImage
import app.ui.compose.StyledPuzzleButton
import com.renleria.puzzle.data.model.JigsawDetail
import kotlin.jvm.functions.Function3

@Composable
internal fun JigsawCompleteContent(
    viewModel: GridStateHolder,
    detail: JigsawDetail,
    callbacks: PuzzleDetailViewModel,
    visible: MutableState<Boolean>,
    scale: MutableFloatState,
    rewardShown: MutableState<Boolean>
) {
    run {
        // A resource id of 0 means no background, so the image is skipped and nothing is drawn
        // behind the column.
        if (viewModel.icons.background != 0) {
            ResourceImage(
                imageResId = viewModel.icons.background,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        Column(Modifier.fillMaxSize()) {
            // weight(1f, true) gives this box all the height left once the button is measured, so
            // the frame and share row center in the space above it.
            Box(
                modifier = Modifier.fillMaxWidth().height(0.dp).weight(1f, true),
                contentAlignment = Alignment.Center
            ) {
                // wrapContentHeight keeps the column only as tall as its children, so the outer
                // box can center them.
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Square frame holding the finished puzzle
                    Box(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(AppResources.DimenIds.complete_frame_padding_horizontal))
                            .fillMaxWidth()
                            .aspectRatio(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Reads visible.value, so the box fades in or out on each change. No exit
                        // is set, so the library default of fading and shrinking applies.
                        androidx.compose.animation.AnimatedVisibility(
                            visible = visible.value,
                            enter = fadeIn(),
                            content = AnimatedShadowBox.instance
                        )
                        // This is emitted after the shadow box, so within this Box it draws on top
                        // of it and fills the square.
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.idq2.ic2ljr4(
                            Modifier.fillMaxSize(),
                            detail,
                            true
                        )
                    }
                    // remember(detail) keeps both WatermarkDetailAction objects, built with 0 and
                    // 1, across recompositions and rebuilds them only when detail changes. Their
                    // invoke references become the row's two callbacks.
                    saveShareRow(
                        Modifier
                            .padding(top = dimensionResource(AppResources.DimenIds.complete_share_save_padding_top))
                            .graphicsLayer(LayerLambda(scale, 1)),
                        remember(detail) { WatermarkDetailAction(detail, callbacks, 0) }::invoke,
                        remember(detail) { WatermarkDetailAction(detail, callbacks, 1) }::invoke
                    )
                }
            }
            // The button sits outside the weighted box, so it keeps its own height at the bottom.
            // Its StateCallback is built anew on every recomposition, unlike the remembered row
            // actions.
            StyledPuzzleButton(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(AppResources.DimenIds.default_button_margin),
                        end = dimensionResource(AppResources.DimenIds.default_button_margin),
                        bottom = dimensionResource(AppResources.DimenIds.complete_more_puzzle_button_padding_bottom)
                    )
                    .fillMaxWidth()
                    .graphicsLayer(LayerLambda(scale, 2)),
                labelResId = AppResources.StringIds.more_puzzle,
                onClick = StateCallback(rewardShown, 10)::invoke
            )
        }
    }
}
