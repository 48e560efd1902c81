package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import app.ui.compose.DoubledTouchSlopConfiguration
import com.moloco.sdk.internal.publisher.mmncs3
import zaltavo.GuideController

@Composable
internal fun PagerColumnContent(
    items: List<Any?>,
    pagerState: PagerState,
    theme: DoubledTouchSlopConfiguration,
    viewConfiguration: ViewConfiguration,
    spacing: Float,
    onPageSelect: GuideController,
) {
    // An empty list renders nothing, not even the Column.
    if (items.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Keyed on items, so the lambda is rebuilt only when the list changes by equality.
            val snapshotFlow = remember(items) {
                CollectionGridKeyLambda(items, 1)
            }
            mmncs3(pagerState, snapshotFlow)

            // theme replaces the view configuration only inside this scope, while
            // viewConfiguration is still passed on explicitly.
            CompositionLocalProvider(LocalViewConfiguration provides theme) {
                ShowDialogWithModifierRecompose(spacing, pagerState, viewConfiguration, items, onPageSelect)
            }
        }
    }
}
