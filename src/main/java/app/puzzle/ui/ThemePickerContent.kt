/*
 * Shows a theme picker as a panel pinned to the top end of a full-screen box, below the top bar.
 * The outer box runs a TapDismissHandler built over dragState for each pointer gesture. The inner
 * panel gets padding, a shadow and a rounded background colored from theme.colors. It holds a
 * three-column lazy grid whose items come from PieceLayoutLambda.
 */
package app.puzzle.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.res.dimensionResource
import app.puzzle.modifier.edgePadding
import torlerix.GridStateHolder
import app.resources.AppResources

internal class ThemePickerContent(
    private val dragState: MutableState<Boolean>,
    private val theme: GridStateHolder,
    private val themes: List<Any>,
    private val onThemeSelected: (Any) -> Unit,
    private val pickerItemContent: GridStateHolder,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // awaitEachGesture calls the remembered handler once per gesture and waits for every
        // pointer to lift before starting the next round.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit, remember(dragState) { val onTap = TapDismissHandler(dragState); val gestures: suspend PointerInputScope.() -> Unit = { awaitEachGesture { onTap() } }; gestures })
        ) {
            // The top padding adds three dimensions. For example, values of 56, 8 and 4 dp start
            // the panel 68 dp down. The color field goes to Color's packed ULong constructor, so
            // it must hold a packed Compose color.
            Box(
                modifier = Modifier
                    .edgePadding()
                    .padding(
                        // Placed below the top bar and its padding
                        top = dimensionResource(AppResources.DimenIds.top_bar_height) +
                            dimensionResource(AppResources.DimenIds.top_bar_padding) +
                            dimensionResource(AppResources.DimenIds.play_theme_picker_padding_top),
                        end = dimensionResource(AppResources.DimenIds.default_horizontal_margin)
                    )
                    .align(Alignment.TopEnd)
                    .wrapContentSize()
                    .shadow(
                        dimensionResource(AppResources.DimenIds.elevation_value),
                        RoundedCornerShape(dimensionResource(AppResources.DimenIds.play_theme_picker_round))
                    )
                    .background(
                        Color(theme.colors.tipBackgroundColor.toULong()),
                        RoundedCornerShape(dimensionResource(AppResources.DimenIds.play_theme_picker_round))
                    )
            ) {
                // Fixed(3) splits the fixed picker width into three equal columns, so seven themes
                // fill three rows and the last row holds one.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .padding(dimensionResource(AppResources.DimenIds.play_theme_content_padding))
                        .width(dimensionResource(AppResources.DimenIds.play_theme_picker_width))
                        .wrapContentHeight(),
                    content = remember(themes, onThemeSelected, pickerItemContent) {
                        // Remembered on all three inputs, so a new PieceLayoutLambda is built only
                        // when one of them changes.
                        val items = PieceLayoutLambda(themes, onThemeSelected, pickerItemContent)
                        // Turns the lambda into LazyGridScope's extension form by passing the
                        // receiver scope to it.
                        val content: LazyGridScope.() -> Unit = { items(this) }
                        content
                    }
                )
            }
        }
    }
}
