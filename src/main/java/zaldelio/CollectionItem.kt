/*
 * Draws one clickable card for a collection as a Compose layout. A Box stacks three layers in draw
 * order: a rounded, cropped thumbnail built from the item data; a lock icon in the top-end corner
 * when the item is not pinned; and a column at the centre-start holding the collection name and a
 * row with a picture icon and the count. Clicks always reach onClickItem, and long presses reach
 * onLongClickItem only when that callback is non-null. The caller's visibleRect is passed to the
 * thumbnail as its bounds.
 */
package zaldelio

import app.ui.unit.dpToSp
import android.graphics.Rect
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.renleria.puzzle.R
import app.util.BaseValueEncoder
import app.indication.IndicationFactory
import app.jigsaw.mapper.CollectionItem as CollectionItemData
import nordarel.clickableBounded
import theme.AppColors
import theme.AppFonts
import app.ui.compose.JigsawThumbnail
import app.ui.compose.ResourceImage

/**
 * 图集合集项目
 * @param onLongClickItem 传入null将不开启长按
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CollectionItem(
    modifier: Modifier,
    visibleRect: Rect,
    data: CollectionItemData,
    onLongClickItem: ((CollectionItemData) -> Unit)? = null,
    onClickItem: (CollectionItemData) -> Unit,
) {
    // The click handling is added to the caller's modifier before the width and height, so it
    // covers the whole card. With a long-click callback, combinedClickable handles both gestures
    // and shows the press indication from IndicationFactory. With null, only a single click is
    // attached through clickableBounded.
    Box(
        modifier =
        (if (onLongClickItem != null) modifier.combinedClickable(
            interactionSource = null,
            indication = IndicationFactory.PressFactory,
            onClick = { onClickItem(data) },
            onLongClick = { onLongClickItem(data) },
        ) else modifier
            .clickableBounded { onClickItem(data) })
            .fillMaxWidth()
            .height(
                dimensionResource(R.dimen.collection_item_height)
            ),
    ) {
        // Drawn first, so it sits under the lock and the text. Shadow and clip use the same corner
        // radius, so the shadow outline follows the rounded corners of the clipped image. Crop
        // fills the card without stretching, and the placeholder drawable is passed for use in
        // place of the image.
        JigsawThumbnail(
            modifier = Modifier.fillMaxSize()
                .shadow(
                    elevation = dimensionResource(R.dimen.elevation_value),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.collection_item_round)),
                )
                .clip(RoundedCornerShape(dimensionResource(R.dimen.collection_item_round))),
            jigsawDetail = BaseValueEncoder.toCollectionDetail(data),
            pathEnabled = true,
            bounds = visibleRect,
            contentScale = ContentScale.Crop,
            placeholderResId = R.drawable.collcection_placeholder
        )
        // The lock is shown only when pinned is false. Padding is applied before the size, so the
        // icon stays the same size and sits inset from the top and end edges by the same amount.
        if (!data.pinned) {
            ResourceImage(
                imageResId = R.drawable.collection_lock,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        horizontal = dimensionResource(R.dimen.collection_item_lock_padding),
                        vertical = dimensionResource(R.dimen.collection_item_lock_padding),
                    )
                    .width(
                        dimensionResource(R.dimen.collection_item_lock_width),
                    )
                    .height(
                        dimensionResource(R.dimen.collection_item_lock_height)
                    ),
                contentScale = ContentScale.Fit
            )
        }

        // wrapContentSize keeps the column only as large as its text, so CenterStart places it
        // against the start edge, after the horizontal padding, and centres it vertically.
        Column(
            Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.collection_item_num_padding),
                )
                .align(Alignment.CenterStart)
                .wrapContentSize()
        ) {
            // The name size comes from a dimension resource that is converted by dpToSp, so it is
            // set the same way as the other sizes on the card.
            Text(
                text = data.bean.collectionName,
                color = AppColors.CollectionItemText,
                fontSize = dpToSp(dimensionResource(R.dimen.collection_item_num_name_text_size)),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.CollectionName,
            )
            // The top padding puts a gap between the name and the count row. CenterVertically
            // lines up the icon with the count text.
            Row(
                Modifier
                    .padding(top = dimensionResource(R.dimen.collection_item_num_padding_top))
                    .wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                ResourceImage(
                    imageResId = R.drawable.collection_pic_icon,
                    modifier = Modifier.size(dimensionResource(R.dimen.collection_item_num_icon_size)),
                    contentScale = ContentScale.Fit
                )

                // count is turned into a string as it is, with no grouping or limit.
                Text(
                    text = data.bean.count.toString(),
                    color = AppColors.CollectionItemText,
                    fontSize = dpToSp(dimensionResource(R.dimen.collection_item_num_text_size)),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.CollectionCount,
                )
            }
        }
    }
}
