/*
 * Builds two fixed-height settings rows with the same layout: an icon and a title anchored at the
 * start edge, drawn with no tint. The switch row keeps its own checked state, seeded from
 * initialChecked. Each tap flips that state and reports the new value, and AnimatedLabelKt draws a
 * switch with ON and OFF labels at the end edge. The action row has no state and only forwards
 * taps.
 */
@file:JvmName("SettingsItemsKt")

package app.settings.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.resources.AppResources
import androidx.compose.runtime.currentComposer
import app.ui.compose.AnimatedLabelKt
import androidx.compose.ui.res.painterResource
import nordarel.clickableDefault
import nordarel.clickableRipple
import theme.AppColors
import theme.AppFonts

@Composable
fun SwitchSettingsItem(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    initialChecked: Boolean,
    onClickItem: (Boolean) -> Unit
) {
    // initialChecked is read only on first composition; later changes to the argument do not reset
    // the remembered state, so after that the row owns the value.
    var isChecked = remember { mutableStateOf(initialChecked) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(AppResources.DimenIds.settings_item_height))
            .clickableDefault(remember(onClickItem) {
                {
                    // The state is written before the callback runs, so the switch already shows
                    // the new value; for example, starting from false, a tap stores true and then
                    // passes true to onClickItem.
                    val newValue = !isChecked.value
                    isChecked.value = newValue
                    onClickItem(newValue)
                }
            })
    ) {
        // The icon and the title are both anchored at CenterStart, so only their start paddings
        // keep them apart; settings_item_title_start must be larger than the icon padding plus the
        // icon size, or the two overlap.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = dimensionResource(AppResources.DimenIds.settings_item_content_padding_horizontal))
                .size(dimensionResource(AppResources.DimenIds.settings_item_icon_size)),
            tint = Color.Unspecified
        )

        Text(
            text = stringResource(textRes),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = dimensionResource(AppResources.DimenIds.settings_item_title_start)),
            style = AppFonts.settingsTitle
        )

        // Reading the state here subscribes this composition to it, so each tap recomposes the
        // switch with the flipped value.
        val checked = isChecked.value

        // The switch is drawn by the lowered AnimatedLabelKt, called with its real signature
        // (progress 1, colors as packed values, sizes in dp).
        AnimatedLabelKt.animatedLabel(
            checked,
            Modifier
                .align(Alignment.CenterEnd)
                .padding(end = dimensionResource(AppResources.DimenIds.settings_item_content_padding_horizontal)),
            1f,
            dimensionResource(AppResources.DimenIds.settings_item_switch_width).value,
            dimensionResource(AppResources.DimenIds.settings_item_switch_height).value,
            AppColors.checkedTrack.value.toLong(),
            AppColors.uncheckedTrack.value.toLong(),
            AppColors.checkedThumb.value.toLong(),
            AppColors.uncheckedThumb.value.toLong(),
            dimensionResource(AppResources.DimenIds.settings_item_switch_stroke_width).value,
            "ON",
            "OFF",
            AppFonts.label,
            currentComposer, 0, 0, 0
        )

    }
}

/**
 * Uses the same icon and title layout as the switch row, with no state and no trailing control;
 * taps go through clickableRipple, where the switch row uses clickableDefault.
 */
@Composable
fun ActionSettingsItem(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    onClickItem: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(AppResources.DimenIds.settings_item_height))
            .clickableRipple(remember(onClickItem) { { onClickItem() } })
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = dimensionResource(AppResources.DimenIds.settings_item_content_padding_horizontal))
                .size(dimensionResource(AppResources.DimenIds.settings_item_icon_size)),
            tint = Color.Unspecified
        )

        Text(
            text = stringResource(textRes),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = dimensionResource(AppResources.DimenIds.settings_item_title_start)),
            style = AppFonts.settingsTitle
        )

    }
}
