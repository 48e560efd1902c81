/*
 * Builds a row of two tiles, save then share, each a fixed-size column holding an image scaled to
 * the column width and a one-line label below it. saveShareRow supplies each tile's image and
 * string resources and wraps it in clickableWithDuration, so taps reach onSaveClick or
 * onShareClick. The share tile also gets a start padding that separates it from the save tile. All
 * sizes, paddings and the text size come from dimension resources, so layout changes go through
 * resources rather than this code.
 */
@file:JvmName("SaveShareSection")

package app.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import app.resources.AppResources.DimenIds
import app.resources.AppResources.ResourceIds
import app.resources.AppResources.StringIds
import theme.AppColors
import theme.AppFonts
import app.ui.compose.ResourceImage
import nordarel.clickableWithDuration
import app.ui.unit.dpToSp

@Composable
fun shareSaveText(modifier: Modifier, @DrawableRes imageResId: Int, @StringRes textResId: Int) {
    // The caller's modifier is applied first, so the click handling and padding from saveShareRow
    // wrap the fixed square; size() uses one resource for both width and height.
    Column(modifier = modifier.size(dimensionResource(DimenIds.complete_share_save_size)), horizontalAlignment = Alignment.Start) {
        ResourceImage(imageResId, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Fit)
        // maxLines = 1 keeps a long label from growing the tile; with the default overflow, extra
        // text is clipped rather than wrapped.
        Text(
            modifier = Modifier.padding(top = dimensionResource(DimenIds.complete_share_save_text_padding_top)).wrapContentSize(),
            color = AppColors.textColor,
            // The text size resource is given in dp and converted to sp
            fontSize = dimensionResource(DimenIds.complete_share_save_text_size).dpToSp(),
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            text = stringResource(textResId))
    }
}

@Composable
fun saveShareRow(
    modifier: Modifier,
    onSaveClick: () -> Unit,
    onShareClick: () -> Unit) {
    // wrapContentSize lets the row take only the width of the two tiles, and the tiles are
    // centered vertically against each other.
    Row(modifier = modifier.wrapContentSize(), verticalAlignment = Alignment.CenterVertically) {
        shareSaveText(
            modifier = Modifier.clickableWithDuration(onClick = { onSaveClick() }),
            ResourceIds.complete_save,
            StringIds.save
        )
        // Padding comes before clickableWithDuration, so the gap between the tiles stays outside
        // the share tile's tap area.
        shareSaveText(
            modifier = Modifier.padding(start = dimensionResource(DimenIds.complete_share_save_padding_horizontal)).clickableWithDuration(onClick = { onShareClick() }),
            ResourceIds.complete_share,
            StringIds.share
        )
    }
}
