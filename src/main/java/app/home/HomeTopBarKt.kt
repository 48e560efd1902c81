/*
 * Lays out the library tab's top bar: a full-width box of fixed height with the tab title at the
 * start and a coin counter at the end, both inset by the default horizontal margin. Sizes, text
 * and colors come from app resources and the theme.
 */
@file:JvmName("HomeTopBarKt")

package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.coins.anim.CoinsBar
import garrarex.Scene
import app.resources.AppResources.DimenIds
import app.resources.AppResources.StringIds
import theme.AppColors
import app.ui.unit.dpToSp

/**
 * coinCount is called here during composition rather than by the caller, so any state it reads is
 * observed in this bar. coinClick is wrapped and called on each tap of the coin bar.
 */
@Composable
fun TopBar(
    coinCount: () -> Int,
    coinClick: () -> Unit,
) = Box(
    modifier = Modifier
        .padding(vertical = dimensionResource(DimenIds.top_bar_padding))
        .fillMaxWidth()
        .height(dimensionResource(DimenIds.top_bar_height)),
) {
    // 左侧标题
    Text(
        text = stringResource(StringIds.home_tab_library),
        modifier = Modifier
            .align(Alignment.CenterStart)
            .padding(horizontal = dimensionResource(DimenIds.default_horizontal_margin)),
        fontSize = dpToSp(dimensionResource(DimenIds.home_title_text_size)),
        color = AppColors.text,
    )
    // 右侧：金币
    CoinsBar(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(end = dimensionResource(DimenIds.default_horizontal_margin)),
        scene = Scene.LibCoins,
        coins = coinCount(),
        onClick = {
            coinClick()
        }
    )
}
