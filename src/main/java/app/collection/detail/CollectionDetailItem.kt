/*
 * Draws one square tile for a collection detail: a rounded, shadowed jigsaw thumbnail, a corner
 * badge when the detail is free, and a progress bar once its progress is above zero. A click
 * anywhere on the tile calls onClickItem with the same detail. visibleRect is passed unchanged to
 * the thumbnail as its bounds. Box stacks its children in declaration order, so the badge and the
 * bar are drawn over the thumbnail.
 */
package app.collection.detail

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource

import app.resources.AppResources
import theme.AppColors
import app.ui.compose.JigsawThumbnail
import app.ui.compose.ProgressBar
import app.ui.compose.ResourceImage
import nordarel.clickableBounded

import com.renleria.puzzle.data.model.CollectionDetail

@Composable
fun CollectionDetailItem(
    modifier: Modifier,
    detail: CollectionDetail,
    visibleRect: Rect,
    onClickItem: (CollectionDetail) -> Unit
) {
    // Modifier order matters here. clickableBounded comes before the padding, so it covers the
    // whole tile, padding included. The background comes after padding and aspectRatio, so it
    // fills only the inner square. aspectRatio(1.0f) after fillMaxWidth makes the height equal to
    // the width: a 120dp wide slot gives a 120dp tall tile.
    Box(
        modifier = modifier
            .clickableBounded { onClickItem(detail) }
            .padding(
                horizontal = dimensionResource(AppResources.DimenIds.collection_detail_item_padding),
                vertical = dimensionResource(AppResources.DimenIds.collection_detail_item_padding)
            )
            .fillMaxWidth()
            .aspectRatio(1.0f)
            .background(color = AppColors.collectionItemBackground, shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // Shadow and clip use the same corner radius so the shadow outline follows the rounded
        // image. pathEnabled is always true for this tile.
        JigsawThumbnail(
            modifier = Modifier
                .padding(dimensionResource(AppResources.DimenIds.collection_detail_item_image_padding))
                .fillMaxSize()
                .shadow(
                    elevation = dimensionResource(AppResources.DimenIds.elevation_value),
                    shape = RoundedCornerShape(
                        dimensionResource(AppResources.DimenIds.collection_detail_item_image_round)
                    )
                )
                .clip(
                    shape = RoundedCornerShape(
                        dimensionResource(AppResources.DimenIds.collection_detail_item_image_round)
                    )
                ),
            jigsawDetail = detail,
            pathEnabled = true,
            bounds = visibleRect
        )
        // This is declared after the thumbnail, so the free badge is drawn over its top-start
        // corner. Its padding offsets it only vertically.
        if (detail.isFree) {
            ResourceImage(
                imageResId = AppResources.ResourceIds.corner_type_free,
                modifier = Modifier.align(Alignment.TopStart).padding(
                    vertical = dimensionResource(AppResources.DimenIds.collection_detail_item_corner_free_vertical_padding)
                ).width(
                    dimensionResource(AppResources.DimenIds.collection_detail_item_corner_free_width)
                ).height(
                    dimensionResource(AppResources.DimenIds.collection_detail_item_corner_free_height)
                )
            )
        }
        // The value is read once per composition, and the bar's lambda returns this captured
        // value. Zero or negative progress shows no bar at all.
        val progress = detail.attr.progress
        if (progress > 0) {
            val padding = dimensionResource(AppResources.DimenIds.collection_detail_item_progress_padding)
            ProgressBar(
                modifier = Modifier.align(Alignment.BottomEnd).padding(end = padding, bottom = padding),
                progress = { progress }
            )
        }
    }
}
