/*
 * Returns the content of a top bar meant to run inside an animated visibility scope. The bar is a
 * full-width box below the status bar. A back button sits at its start, and a rounded row of
 * action, toggle, indicator and menu slots is pinned to its end. Each slot gets a content lambda
 * built from the shared theme plus its own state holder or callback, and this code only forwards
 * those values. The bar's global position goes to the drag controller through a callback that is
 * remembered per barOffset and layoutState.
 */
package app.puzzle.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import com.renleria.puzzle.R as DesignR
import app.puzzle.drag.DragController
import com.renleria.puzzle.R
import torlerix.GridStateHolder
import theme.AppColors.dividerColor as DividerColor
import app.ui.compose.TopBarSlot
import nordarel.fixStatusBarPadding

/**
 * Every state holder and callback is passed through unchanged. menuState is read-only State, while
 * the others are MutableState instances handed to the slot builders.
 */
public fun TopBarContent(
    modifier: Modifier,
    barOffset: Float,
    layoutState: DragController,
    theme: GridStateHolder,
    onLeadingClick: () -> Unit,
    onActionClick: () -> Unit,
    toggleState: MutableState<Boolean>,
    toggleEnabled: Boolean,
    onToggle: (Boolean) -> Unit,
    buttonState: MutableState<Boolean>,
    indicatorState: MutableState<Boolean>,
    onMenuClick: () -> Unit,
    onMenuItemSelected: (Offset) -> Unit,
    menuIndex: Int,
    menuState: State<Boolean>,
    menuExpanded: MutableState<Offset>,
): @Composable AnimatedVisibilityScope.() -> Unit {
    // The receiver is AnimatedVisibilityScope so the lambda can be used as animated content, but
    // the body never uses that scope.
    return {
        // The top padding comes after the status-bar padding and before the height. The
        // fixed-height area therefore sits below both offsets, and the box's total height is their
        // sum plus top_bar_height.
        val barModifier = modifier
            .fixStatusBarPadding()
            .padding(top = dimensionResource(R.dimen.top_bar_padding))
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.top_bar_height))
        // Reports the bar's position to the layout state.
        val onPositioned = remember(barOffset, layoutState) { TopBarPositionCallback(barOffset, layoutState) }
        // onGloballyPositioned runs after layout and again when the box moves or resizes. The
        // remembered callback is rebuilt only when barOffset or layoutState change.
        Box(modifier = barModifier.onGloballyPositioned(onPositioned)) {
            // This slot has no alignment of its own, so it takes the box's default top-start
            // position, while the row below is aligned to the end.
            TopBarSlot(BackButton(theme, onLeadingClick))
            // The row wraps its width to its slots and fills the bar's height. Its corner radius
            // equals that height, more than half of it, so both ends are fully rounded. The fill
            // color comes from packing theme.colors.background into a ULong color value.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = dimensionResource(R.dimen.default_horizontal_margin))
                    .wrapContentWidth()
                    .fillMaxHeight()
                    .background(
                        Color(theme.colors.background.toULong()),
                        RoundedCornerShape(dimensionResource(R.dimen.top_bar_height)),
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The slots appear left to right in this order, and the divider separates them
                // from the menu.
                TopBarSlot(ButtonIconContent(theme, onActionClick))
                TopBarSlot(TopBarItemContent(toggleState, theme, toggleEnabled, onToggle))
                TopBarSlot(ToggleIconContent(buttonState, theme))
                TopBarSlot(ToggleIcon(indicatorState, theme))
                // Thin vertical divider before the menu.
                Box(
                    Modifier
                        .padding(dimensionResource(R.dimen.play_top_bar_item_padding))
                        .width(dimensionResource(R.dimen.px_1))
                        .height(dimensionResource(DesignR.dimen.dp_20))
                        .background(DividerColor, RectangleShape)
                )
                // The menu slot comes last and gets both menu states, the index and the two menu
                // callbacks.
                TopBarSlot(
                    PlayOverlayContent(onMenuClick, onMenuItemSelected, theme, menuIndex, menuState, menuExpanded)
                )
            }
        }
    }
}
