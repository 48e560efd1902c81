/*
 * Fills a lazy grid from the current daily list, turning each entry into one grid item whose width
 * and content come from the entry's flags. Today's entry and month entries each span a full row of
 * columnCount cells, and every other entry takes one cell. The same bounds rectangle is passed to
 * both the today content and the ordinary item content.
 */
package app.daily2

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import app.settings.SettingsSwitchesContent
import app.settings.monthLabelItemContent
import com.renleria.puzzle.data.model.DailyDetail

/**
 * 网格内容DSL
 */
class DailyGridContent2(
    private val dailyList: State<List<DailyDetail>>,
    private val columnCount: Int,
    private val bounds: Rect
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        dailyList.value.forEach { item ->

            val spanCount = columnCount

            // isToday is checked before isMonth, so an entry that has both flags is laid out as
            // the today card and gets no month label.
            when {
                item.isToday -> {
                    scope.item(
                        span = { GridItemSpan(spanCount) } // 跨 columnCount 列
                    ) {
                        // The today card (DailyItem), opening the picture on click.
                        SettingsSwitchesContent(1, item, bounds)(this)
                    }
                }

                item.isMonth -> {
                    scope.item(
                        span = { GridItemSpan(spanCount) }, // 跨 columnCount 列
                        // The month name (monthLabel).
                        content = monthLabelItemContent(item)
                    )
                }

                else -> {
                    // 每日项
                    scope.item {
                        DailyItemContent(
                            detail = item,
                            bounds = bounds
                        )(this)
                    }
                }
            }
        }
    }
}
