/*
 * Draws one daily puzzle card as a clickable, shadowed, rounded box. The puzzle thumbnail fills
 * the box, a progress bar may sit in the bottom-end corner, and the day label sits in the
 * top-start corner. Data flows one way, from the DailyDetail into the children. The only output is
 * onClickItem, which receives the same DailyDetail that was passed in. The visibleRect is
 * forwarded unchanged to the thumbnail as its bounds.
 */
package app.daily

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import com.renleria.puzzle.data.model.DailyDetail
import app.ui.compose.JigsawThumbnail
import app.ui.compose.ProgressBar
import nordarel.clickableBounded
import app.resources.DimenIds
import theme.AppColors

/**
 * One card of the daily puzzles: the puzzle thumbnail, a progress bar when the progress is
 * above zero, and the day number label.
 */
@Composable
fun dailyItemCard(
    dailyDetail: DailyDetail,
    visibleRect: Rect,
    modifier: Modifier,
    onClickItem: (DailyDetail) -> Unit
) {
    // The same rounded shape is used for both the shadow and the clip, so the shadow outline
    // matches the visible corners.
    val roundShape = RoundedCornerShape(dimensionResource(DimenIds.daily_item_image_round))
    val textSpace = dimensionResource(DimenIds.daily_item_calender_padding)
    val progressPadding = dimensionResource(DimenIds.daily_item_progress_padding)
    // Clip comes after shadow so the shadow, which is drawn outside the rounded outline, is not
    // cut away. The background comes after clip, so the plain rectangle fill still ends up with
    // rounded corners.
    Box(
        modifier = modifier
            .clickableBounded { onClickItem(dailyDetail) }
            .shadow(dimensionResource(DimenIds.elevation_value), roundShape)
            .fillMaxSize()
            .aspectRatio(1f)
            .clip(roundShape)
            .background(AppColors.cardBackground, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        JigsawThumbnail(
            modifier = Modifier.fillMaxSize(),
            jigsawDetail = dailyDetail,
            pathEnabled = true,
            bounds = visibleRect,
        )

        val progress = dailyDetail.attr.progress
        // A progress of zero or below hides the bar entirely. The lambda hands the bar the value
        // read during this composition.
        if (progress > 0) {
            ProgressBar(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = progressPadding, bottom = progressPadding),
                progress = { progress }
            )
        }
        // The day label is placed last inside the Box, so it is drawn on top of the thumbnail and
        // the progress bar.
        dayText(
            day  = dailyDetail.day,
            modifier = Modifier
                .padding(horizontal = textSpace, vertical = textSpace)
                .align(Alignment.TopStart),
        )
    }
}
