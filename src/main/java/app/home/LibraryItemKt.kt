/*
 * Draws one square library tile with a shadow and rounded corners, and reports clicks on it with
 * its LibraryDetail. The tile shows a jigsaw thumbnail clipped to its corners, a badge at the top
 * start for one corner marker value, and a progress bar at the bottom end once progress is above
 * zero. Each layout pass gives the tile's position to a PositionTrackerAction built from
 * guideController and expanded. The callbacks are remembered, so recomposing with the same inputs
 * reuses the same lambdas.
 */
@file:JvmName("LibraryItemKt")

package app.home

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import app.ui.compose.PositionTrackerAction
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import com.renleria.puzzle.R
import app.ui.compose.JigsawThumbnail
import app.ui.compose.ProgressBar
import app.ui.compose.ResourceImage
import zaltavo.GuideController
import nordarel.clickableBounded
import com.renleria.puzzle.data.model.LibraryDetail

@Composable
fun LibraryItem(
    modifier: Modifier,
    libraryDetail: LibraryDetail,
    expanded: Boolean,
    guideController: GuideController?,
    visibleRect: Rect,
    onClickItem: (LibraryDetail) -> Unit,
) {
    // Order matters here. The margin comes before clickableBounded, so it lies outside the click
    // area. fillMaxWidth followed by aspectRatio(1f) makes the height equal to the width. The
    // shadow uses clip = false, so it only draws and does not clip the content.
    val itemModifier =
        Modifier
            .padding(dimensionResource(R.dimen.library_item_margin))
            .clickableBounded(onClick = remember(onClickItem, libraryDetail) {
                { onClickItem(libraryDetail) }
            })
            .fillMaxWidth()
            .aspectRatio(1f)
            .shadow(
                elevation = dimensionResource(R.dimen.elevation_value),
                RoundedCornerShape(dimensionResource(R.dimen.library_item_round)),
                clip = false,
            )
            .onGloballyPositioned(remember(expanded, guideController) {
                // The semicolon ends the constructor call; without it the next lambda literal
                // would be parsed as a trailing lambda argument. The tracker is rebuilt only when
                // expanded or guideController changes.
                val track = PositionTrackerAction(1, guideController, expanded);
                { coords: LayoutCoordinates -> track.invoke(coords); Unit }
            })
            .background(Color.Transparent, RoundedCornerShape(dimensionResource(R.dimen.library_item_round)))

    Box(modifier = itemModifier) {
        JigsawThumbnail(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.library_item_image_round))),
            libraryDetail,
            pathEnabled = true,
            bounds = visibleRect
        )
        val cornerType = libraryDetail.bean.cornerMarker
        // cornerMarker may be null; only the value 0 shows the badge, and null or any other value
        // shows nothing.
        if (cornerType != null && cornerType == 0) {
            ResourceImage(
                R.mipmap.corner_type_new,
                modifier =
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(dimensionResource(R.dimen.library_item_corner_new_padding))
                        .width(dimensionResource(R.dimen.library_item_corner_new_width))
                        .height(dimensionResource(R.dimen.library_item_corner_new_height)),
            )
        }
        val progress = libraryDetail.attr.progress
        // A progress of 0 or below draws no bar. Remembering the provider keyed on progress keeps
        // the same lambda until the value changes.
        if (progress > 0) {
            val pad = dimensionResource(R.dimen.library_item_progress_padding)
            ProgressBar(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = pad, bottom = pad),
                progress = remember(progress) { { progress } }
            )
        }
    }
}
