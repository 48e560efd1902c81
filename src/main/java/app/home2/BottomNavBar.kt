/*
 * Draws one equally weighted column per navigation item inside a row, each holding an icon and a
 * one-line label. An item counts as selected when its route equals currentRoute. Only the selected
 * column gets a vertical gradient with rounded top corners, which are larger at the outer ends of
 * the bar. Clicks go through a remembered JigsawActionLambda built from the item, the current
 * route and the shared iconState, and that state also feeds the icon.
 */
package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.renleria.puzzle.R
import app.jigsaw.action.JigsawActionLambda
import nordarel.clickableWithDuration
import theme.AppColors
import theme.AppFonts
import app.window.WindowUtils
import app.ui.compose.showStyledText
import app.ui.util.UnitConverter

/**
 * Bottom navigation items; the selected one gets a gradient background with rounded top corners.
 */
@Composable
fun RowScope.BottomNavBar(
    items: Array<SelectionHolder>,
    currentRoute: String,
    iconState: MutableState<Boolean>
) {
    items.forEachIndexed { index, item ->
        val selected = currentRoute == item.route
        // Index 0 gets the outer radius on its top-start corner and the last index gets it on its
        // top-end corner. With a single item both tests hold, so both corners use the outer
        // radius; with four items, indices 1 and 2 use the inner item radius on both sides.
        val isRightCorner = index == 0
        val isLeftCorner = index == items.lastIndex

        // Unselected items get the plain Modifier, so nothing is drawn behind them.
        val backgroundModifier = if (selected) {
            val leftCorner = if (isRightCorner) {
                dimensionResource(R.dimen.home_bottom_nav_bg_round)
            } else {
                dimensionResource(R.dimen.home_bottom_nav_item_bg_round)
            }
            val rightCorner = if (isLeftCorner) {
                dimensionResource(R.dimen.home_bottom_nav_bg_round)
            } else {
                dimensionResource(R.dimen.home_bottom_nav_item_bg_round)
            }
            // The gradient runs from top to bottom into transparent, and only the top corners of
            // its shape are rounded.
            Modifier.background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0x20F99030),
                        Color.Transparent
                    )
                ),
                shape = RoundedCornerShape(
                    topStart = leftCorner,
                    topEnd = rightCorner
                )
            )
        } else {
            Modifier
        }

        // Keyed on item and currentRoute, the click handler is rebuilt only when either of them
        // changes, not on every recomposition.
        val onClick = remember(item, currentRoute) {
            JigsawActionLambda(item, currentRoute, iconState, 9)
        }

        // weight(1f) gives each item an equal share of the row. The background is applied after
        // the size, so it fills the whole cell, and the click area covers the same cell.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .then(backgroundModifier)
                .clickableWithDuration(onClick = onClick::invoke),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon
            val iconModifier = Modifier.width(dimensionResource(R.dimen.home_bottom_nav_item_width))
                .height(dimensionResource(R.dimen.home_bottom_nav_item_height))
            // Reading iconState.value here makes this item recompose whenever that state changes.
            BottomNavItem(iconModifier,
                item.iconRes,
                item.selectedIconRes,
                selected,
                iconState.value)
            // softWrap picks the selected style, by the same test as selected. The two styles share size and font and differ
            // only in colour and weight.
            showStyledText(
                text = stringResource(item.labelRes),
                softWrap = currentRoute == item.route,
                style = TextStyle(
                    color = AppColors.tabText,
                    fontSize = UnitConverter.toSp(WindowUtils.dimenToPixels(R.dimen.home_bottom_nav_text_size).toFloat()),
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily
                ),
                hoverStyle = TextStyle(
                    color = AppColors.tabTextSelected,
                    fontSize = UnitConverter.toSp(WindowUtils.dimenToPixels(R.dimen.home_bottom_nav_text_size).toFloat()),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily
                ),
                maxLines = 1
            )
        }
    }
}
