/*
 * Shows an empty state: a half-transparent picture above a rounded, clickable button that shows
 * one line of text from the given string resource. Every size comes from dimension resources, so
 * the layout follows the resource values. The button's click goes to onClick, and the caller's
 * modifier applies only to the outer column, which centers both children horizontally.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import theme.AppColors
import app.dimens.DimensionIds
import nordarel.clickableBounded
import app.resources.ResourceIds
import app.ui.unit.dpToSp

public object EmptyJigsawPlaceholder {

    @JvmStatic
    @Composable
    public fun EmptyState(
        modifier: Modifier,
        messageRes: Int,
        onClick: Function0<Unit>,
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ResourceImage(
                imageResId = ResourceIds.empty_jigsaw,
                modifier = Modifier
                    .width(dimensionResource(DimensionIds.dp_240))
                    .height(dimensionResource(DimensionIds.dp_120))
                    .alpha(0.5f),
            )
            // Modifier order matters here. The top padding sits outside the sized box, so that gap
            // neither reacts to taps nor gets the background. wrapContentSize lets the fixed size
            // hold even when the parent's minimum is larger, centering the box instead of
            // stretching it. The vertical padding comes after the background, so it only insets
            // the text.
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(DimensionIds.dp_20))
                    .wrapContentSize()
                    .size(
                        width = dimensionResource(DimensionIds.dp_160),
                        height = dimensionResource(DimensionIds.dp_260),
                    )
                    .clickableBounded(onClick = onClick)
                    .background(
                        color = AppColors.buttonBackground,
                        shape = RoundedCornerShape(dimensionResource(DimensionIds.dp_60)),
                    )
                    .padding(vertical = dimensionResource(DimensionIds.dp_16)),
                contentAlignment = Alignment.Center,
            ) {
                // With maxLines = 1, a message too long for the width is cut off rather than
                // wrapped.
                Text(
                    text = stringResource(messageRes),
                    color = AppColors.buttonText,
                    fontSize = dpToSp(dimensionResource(DimensionIds.dp_20)),
                    maxLines = 1,
                )
            }
        }
    }
}
