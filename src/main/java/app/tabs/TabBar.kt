/*
 * Renders a pill-shaped row of tab labels bound to a PagerState. The selected tab is the one whose
 * index equals state.currentPage. Tapping a label scrolls the pager, which changes currentPage,
 * and the next composition recolors the tabs to match. Titles come from the InfoItem list returned
 * by tabListProvider, resolved through stringResource. Two shared text styles, differing in color
 * and weight, are passed to showStyledText as its style and hoverStyle.
 */
package app.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.renleria.puzzle.R
import theme.AppColors
import theme.AppFonts
import app.ui.compose.showStyledText
import nordarel.clickableDefault
import teltemex.InfoItem
import app.ui.util.UnitConverter
import app.window.WindowUtils
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * These are top-level vals, so they are initialized once, when the file's top-level properties are
 * first loaded. The tab_text_size pixels are converted to sp outside any composition and are not
 * recomputed on recomposition.
 */
val normalTabTextStyle = TextStyle(
    color = Color.White,
    fontSize = UnitConverter.toSp(WindowUtils.dimenToPixels(R.dimen.tab_text_size).toFloat()),
    fontWeight = FontWeight.Normal,
    fontFamily = AppFonts.defaultFontFamily,
)
val boldTabTextStyle = TextStyle(
    color = AppColors.primary,
    fontSize = UnitConverter.toSp(WindowUtils.dimenToPixels(R.dimen.tab_text_size).toFloat()),
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.defaultFontFamily,
)

@Composable
fun TabRow(state: PagerState, tabListProvider: () -> List<InfoItem>) {
    // The provider is called again on each composition, so the titles follow the list as it stands
    // at that moment.
    val tabList = tabListProvider()
    val tabTitleList = tabList.map { tab -> stringResource(tab.titleRes) }
    val coroutineScope = rememberCoroutineScope()

    // This call resolves to the Material3 TabRow and not to this function, because only the
    // library overload accepts selectedTabIndex and these other named arguments. The empty
    // indicator and divider remove the library's underline, which leaves each tab's own background
    // as the only selection mark. RoundedCornerShape(100) means 100 percent corners, which gives
    // the pill shape.
    TabRow(
        modifier = Modifier
            .padding(
                top = dimensionResource(R.dimen.my_tab_top_margin),
                bottom = dimensionResource(R.dimen.my_tab_bottom_margin)
            )
            .padding(horizontal = dimensionResource(R.dimen.default_horizontal_margin))
            .wrapContentSize()
            .background(Color.White, shape = RoundedCornerShape(100))
            .padding(dimensionResource(R.dimen.my_tab_padding)),
        selectedTabIndex = state.currentPage,
        containerColor = AppColors.TabBackground,
        contentColor = Color.Transparent,
        indicator = {},
        divider = {},
    ) {
        tabTitleList.forEachIndexed { index, title ->
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clickableDefault(onClick = {
                        coroutineScope.launch {
                            // Animate to adjacent pages, jump directly to distant ones
                            if (abs(state.currentPage - index) <= 1) {
                                // For example, on page 2, tapping index 3 gives abs(2 - 3) = 1, so
                                // the pager animates. Tapping index 0 gives 2, so scrollToPage
                                // jumps to it without animation.
                                state.animateScrollToPage(index)
                            } else {
                                state.scrollToPage(index)
                            }
                        }
                    }),
                contentAlignment = Alignment.Center
            ) {
                showStyledText(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            if (index == state.currentPage) AppColors.primary else AppColors.TabBackground,
                            RoundedCornerShape(dimensionResource(R.dimen.my_tab_round))
                        )
                        .padding(
                            horizontal = dimensionResource(R.dimen.my_tab_text_padding_horizontal),
                            vertical = dimensionResource(R.dimen.my_tab_text_padding_vertical)
                        ),
                    softWrap = index == state.currentPage,
                    style = normalTabTextStyle,
                    hoverStyle = boldTabTextStyle,
                    maxLines = 1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
