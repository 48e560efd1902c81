/*
 * Draws one daily puzzle entry as a rounded, shadowed card, and a click on the card hands the same
 * DailyDetail back through onClickItem. Inside the card, a square thumbnail is pinned to the right
 * edge, with a progress bar over its bottom-right corner when there is progress. A column on the
 * left shows the month name and the zero-padded day. Sizes, paddings and corner radii come from
 * dimension resources, and visibleRect is passed unchanged to JigsawThumbnail.
 */
package app.daily

import app.ui.unit.dpToSp
import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renleria.puzzle.data.model.DailyDetail
import app.ui.compose.JigsawThumbnail
import app.ui.compose.ProgressBar
import nordarel.clickableBounded
import app.resources.DimenIds
import app.resources.MonthArrayIds
import theme.AppColors
import theme.AppFonts
import app.window.WindowUtils
import java.util.Locale

@Composable
fun DailyItem(
    dailyDetail: DailyDetail,
    visibleRect: Rect,
    onClickItem: (DailyDetail) -> Unit
) {
    // Modifier order matters here: the outer paddings come before clickableBounded, so the margin
    // around the card is not part of the click target. The shadow and the background use the same
    // corner radius, so the shadow follows the painted card.
    Box(
        modifier = Modifier
            .padding(
                top = dimensionResource(DimenIds.daily_today_padding_top),
                bottom = dimensionResource(DimenIds.daily_today_padding_bottom)
            )
            .padding(
                horizontal = dimensionResource(DimenIds.daily_today_content_padding_horizontal)
            )
            .clickableBounded { onClickItem(dailyDetail) }
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.daily_today_height))
            .shadow(
                dimensionResource(DimenIds.elevation_value),
                RoundedCornerShape(dimensionResource(DimenIds.daily_today_round))
            )
            .background(
                color = AppColors.cardBackground,
                shape = RoundedCornerShape(dimensionResource(DimenIds.daily_today_round))
            )
    ) {
        val imagePadding = dimensionResource(DimenIds.daily_today_image_padding)
        val imageRound = dimensionResource(DimenIds.daily_today_image_round)
        // fillMaxHeight followed by aspectRatio(1f) makes this box square, with its side equal to
        // the card height minus the image padding at top and bottom.
        Box(
            modifier = Modifier
                .padding(horizontal = imagePadding, vertical = imagePadding)
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .aspectRatio(1f)
                .background(AppColors.imageBackground, RectangleShape)
        ) {
            // The positional arguments are the modifier, the detail, a true flag, the visible rect
            // and a crop scale, so the image fills the square and its excess is cut off.
            JigsawThumbnail(
                // Inset by one physical pixel
                Modifier
                    .padding((1 / WindowUtils.density).dp)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(imageRound))
                    .background(AppColors.imageBackground, RectangleShape),
                dailyDetail,
                true,
                visibleRect,
                ContentScale.Crop
            )

            val progressValue = dailyDetail.attr.progress
            // The bar is drawn only when progress is above zero, so an unstarted puzzle shows a
            // bare thumbnail.
            if (progressValue > 0) {
                val padding = dimensionResource(DimenIds.daily_item_progress_padding)
                ProgressBar(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = padding, bottom = padding),
                    progress = { progressValue }
                )
            }
        }

        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    horizontal = dimensionResource(DimenIds.daily_today_month_padding_start)
                )
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val months = stringArrayResource(MonthArrayIds.months)
            // The month value is used as a zero-based index into the string array; an index
            // outside the array, whether negative or too large, gives an empty label instead of
            // throwing.
            val month = dailyDetail.month.let { if (it in months.indices) months[it] else "" }
            Text(
                text = month,
                modifier = Modifier.wrapContentSize(),
                style = TextStyle(
                    color = AppColors.monthText,
                    fontSize = dpToSp(dimensionResource(DimenIds.daily_today_month_text_size)),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.monthFontFamily
                )
            )
            val locale = Locale.getDefault()
            // Pads the day to two digits in the default locale, so day 7 becomes "07" while 15
            // stays "15".
            val day = String.format(locale, "%02d", dailyDetail.day)
            Text(
                text = day,
                modifier = Modifier
                    .padding(top = dimensionResource(DimenIds.daily_today_day_padding_top))
                    .wrapContentSize(),
                style = TextStyle(
                    color = AppColors.dayText,
                    fontSize = dpToSp(dimensionResource(DimenIds.daily_today_day_text_size)),
                    fontFamily = AppFonts.dayFontFamily,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}
