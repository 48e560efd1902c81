/*
 * Renders the unlock button: a full-width rounded panel with a shadow. It holds a centered row
 * with the coin icon and the coins count, and a localized unlock label below that row. Pressing
 * the panel calls onClick through clickableBounded. The coin icon also passes its layout
 * coordinates to a StateMapper(25) kept by remember, so one instance lives across recompositions
 * of this button.
 */
package app.collection.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import app.resources.AppResources
import theme.AppColors
import theme.AppFonts
import app.ui.compose.ResourceImage
import app.ui.compose.StateMapper
import nordarel.clickableBounded
import app.ui.unit.dpToSp

@Composable
fun UnlockButton(
    modifier: Modifier,
    enabled: Boolean,
    coins: Int,
    onClick: () -> Unit
) {
    // Modifiers apply from outer to inner, so the first padding is an outer margin and the click
    // area, shadow and background all sit inside it. For example, a 360dp parent with a 16dp
    // horizontal margin gives a 328dp button. The shadow comes before the background with the same
    // radius so it follows the rounded fill. The last padding adds vertical space inside the
    // colored area.
    Column(
        modifier = modifier
            .padding(
                horizontal = dimensionResource(AppResources.DimenIds.collection_detail_unlock_button_margin_horizontal),
                vertical = dimensionResource(AppResources.DimenIds.collection_detail_unlock_button_margin_bottom)
            )
            .clickableBounded { onClick() }
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                elevation = dimensionResource(AppResources.DimenIds.elevation_value),
                shape = RoundedCornerShape(
                    dimensionResource(AppResources.DimenIds.collection_detail_unlock_button_round)
                )
            )
            .background(
                color = AppColors.unlockButtonBackground,
                shape = RoundedCornerShape(
                    dimensionResource(AppResources.DimenIds.collection_detail_unlock_button_round)
                )
            )
            .padding(
                vertical = dimensionResource(AppResources.DimenIds.collection_detail_unlock_button_padding_vertical)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // wrapContentSize keeps the row only as wide as the icon plus the count, and the column's
        // CenterHorizontally then centers it.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.wrapContentSize()
        ) {
            // Reports this icon's layout coordinates (StateMapper 25: the unlock scene) after layout and
            // again each time its global position changes.
            ResourceImage(
                imageResId = AppResources.ResourceIds.icon_coins_big,
                modifier = Modifier.padding(
                    end = dimensionResource(AppResources.DimenIds.collection_detail_unlock_button_text_padding_left)
                ).size(
                    dimensionResource(AppResources.DimenIds.collection_detail_unlock_button_icon_size)
                ).onGloballyPositioned(remember { StateMapper(25) }::invoke),
                contentScale = ContentScale.Fit
            )
            // The count is printed as a bare integer with no grouping, so 1500 becomes "1500". Its
            // dp dimension is turned into sp by dpToSp because fontSize takes a text unit.
            Text(
                text = coins.toString(),
                fontSize = dimensionResource(AppResources.DimenIds.collection_detail_unlock_button_coins_text_size).dpToSp(),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.numberFont,
                color = Color.White
            )
        }
        // Arrangement.Top places this label directly below the coin row, and it is centered the
        // same way.
        Text(
            modifier = Modifier.wrapContentSize(),
            text = stringResource(AppResources.StringIds.collection_unlock),
            fontFamily = AppFonts.labelFont,
            color = Color.White,
            fontWeight = FontWeight.Medium,
            fontSize = dimensionResource(AppResources.DimenIds.collection_detail_unlock_button_text_size).dpToSp(),
        )
    }
}
