/*
 * Renders the month-name header for a daily detail as one bold line, start-aligned inside a
 * full-width, padded box. The name comes from a string array resource, indexed by the detail's
 * month value.
 */
package app.daily

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.renleria.puzzle.data.model.DailyDetail
import app.resources.DimenIds
import app.resources.MonthArrayIds
import theme.AppColors
import theme.AppFonts
import app.ui.unit.dpToSp

/**
 * Shows the name of the detail's month, taken from the month names array resource;
 * an out-of-range month shows an empty text.
 */
@Composable
fun monthLabel(dailyDetail: DailyDetail) {
    // The array is read on each composition, so the names follow the current resource
    // configuration, such as the language.
    val monthArray = stringArrayResource(MonthArrayIds.months)
    val monthFont = AppFonts.monthFamily
    val textStyle = TextStyle(
        color = AppColors.monthText,
        fontSize = dimensionResource(DimenIds.daily_item_month_text_size).dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = monthFont
    )
    Box(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(DimenIds.daily_item_month_horizontal_padding),
                vertical = dimensionResource(DimenIds.daily_item_month_vertical_padding)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The month value is used directly as a zero-based index, so 0 selects the first entry. A
        // negative value, or one equal to or past the array size, falls back to an empty string
        // instead of throwing. The CenterStart alignment here overrides the box's TopStart default
        // for this child.
        Text(
            modifier = Modifier.align(Alignment.CenterStart),
            text = monthArray.getOrElse(dailyDetail.month) { "" },
            style = textStyle,
        )
    }
}
