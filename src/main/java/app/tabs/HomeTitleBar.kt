/*
 * Draws the home screen header, with a title string on the left and a settings icon on the right
 * inside one full-width Box whose height follows its content. Tapping the icon calls setTrue on
 * UiState.instance.showSettingScreen, which is the only shared state this file touches.
 */
package app.tabs

import app.ui.unit.dpToSp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renleria.puzzle.R
import app.state.UiState
import theme.AppColors
import app.ui.compose.ResourceImage
import nordarel.fixStatusBarPadding
import nordarel.clickableWithDuration

@Composable
fun TitleBar() {
    // Margins are set on the start, top and end only, so no space is added below the header.
    Box(
        Modifier
            .fixStatusBarPadding()
            .padding(
                start = dimensionResource(R.dimen.default_horizontal_margin),
                top = dimensionResource(R.dimen.daily_title_padding_vertical),
                end = dimensionResource(R.dimen.default_horizontal_margin)
            )
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = stringResource(R.string.my_title),
            modifier = Modifier.align(Alignment.CenterStart),
            color = AppColors.titleText,
            fontSize = dpToSp(dimensionResource(R.dimen.home_title_text_size)),
        )

        // The icon comes after the Text in the same Box, so a title long enough to reach the right
        // edge is drawn under the icon rather than pushed aside.
        ResourceImage(
            R.drawable.icon_setting, modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(dimensionResource(R.dimen.my_setting_size))
                .clickableWithDuration(onClick = { UiState.instance.showSettingScreen.setTrue() })
        )
    }
}
