/*
 * Draws a centred empty-state placeholder: a half-transparent picture above a bold heading, with a
 * fixed gap between them. The outer Box takes the caller's modifier and centres a content-sized
 * Column. Each child centres itself horizontally, even though the Column's own alignment is Start.
 */
package app.ui.compose

import app.ui.unit.dpToSp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.dimens.DimensionIds
import app.resources.ResourceIds
import app.resources.StringIds
import theme.AppColors
import theme.AppFonts

@Composable
fun EmptyStateView(modifier: Modifier) {
    // Only the Box receives the caller's modifier. Size and padding set by the caller frame the
    // whole placeholder, while the Column inside stays as small as its children.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.wrapContentSize()
        ) {
            // The picture is held to a 240 by 120 dp box taken from dimension resources, scaled to
            // fit inside it without cropping, then drawn at half opacity.
            ResourceImage(
                imageResId = ResourceIds.empty_jigsaw,
                modifier = Modifier
                    .width(dimensionResource(DimensionIds.dp_240))
                    .height(dimensionResource(DimensionIds.dp_120))
                    .alpha(0.5f)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit,
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(DimensionIds.dp_20))
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            )
            // The font size comes from a dp dimension converted by dpToSp, so the heading follows
            // that dimension resource rather than a fixed sp value.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = StringIds.text_oops),
                color = AppColors.text,
                fontSize = dpToSp(dimensionResource(DimensionIds.dp_26)),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.default
            )
        }
    }
}
