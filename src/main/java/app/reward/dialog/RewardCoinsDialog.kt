/*
 * Shows a bottom-anchored reward dialog that offers coins, and builds its content.
 * ShowRewardDialog shows the popup only when a caller-owned visibility flag is set and RewardData
 * is non-null. It wraps the content in a sheet with rounded top corners and passes the content's
 * two callbacks back to the caller and to a local flag. RewardCoinsDialogContent holds no state:
 * it lays out a close icon, an illustration with a badge over it, a title, a message and a
 * pill-shaped confirm button, and reports taps only through its lambdas. The caller's
 * onConfirmClick receives the RewardData captured when the dialog was composed.
 */
package app.reward.dialog

import app.ui.unit.dpToSp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import app.data.RewardData
import app.resources.AppResources
import theme.AppColors
import theme.AppFonts

import app.ui.compose.LayoutDirection2
import app.ui.compose.PopupLayoutProperties
import app.ui.compose.ResourceImage
import app.ui.compose.buttonTextStyle
import app.ui.compose.DialogContent.showDialogWithModifier

import nordarel.clickableWithDuration

/**
 * Shows the dialog while showDialog is true and rewardData is present. The caller owns showDialog
 * and sets it to true to open the dialog; this function sets it back to false when the user taps
 * outside or when rewardData is null.
 */
@Composable
fun ShowRewardDialog(
    showDialog: MutableState<Boolean>,
    rewardData: RewardData?,
    onConfirmClick: (rewardData: RewardData) -> Unit
) {
    if (showDialog.value && rewardData != null) {
        // Remembered inside the branch, so the flag is dropped whenever the branch leaves
        // composition and each new showing starts at false. Both the confirm and close handlers
        // set it to true, and its value is passed to showDialogWithModifier as visible.
        val loading = remember { mutableStateOf(false) }
        // Only the top two corners are rounded, matching the BOTTOM direction;
        // dismissOnClickOutside sends outside taps to onDismiss, which clears the caller's flag.
        showDialogWithModifier(
            modifier = Modifier.fillMaxWidth().background(
                color = AppColors.dialogBackground,
                shape = RoundedCornerShape(
                    topStart = dimensionResource(AppResources.DimenIds.dialog_bg_round),
                    topEnd = dimensionResource(AppResources.DimenIds.dialog_bg_round),
                )
            ),
            properties = PopupLayoutProperties(
                direction = LayoutDirection2.BOTTOM,
                dismissOnClickOutside = true
            ),
            visible = loading.value,
            onDismiss = { showDialog.value = false }
        ) {
            // Confirm reports rewardData to the caller before setting loading; close only sets
            // loading and never calls onConfirmClick.
            RewardCoinsDialogContent(
                onConfirm = {
                    onConfirmClick(rewardData)
                    loading.value = true
                },
                onClose = { loading.value = true }
            )
        }
    } else {
        // Runs on each composition where the condition fails, so a true flag with a null
        // rewardData is reset to false instead of staying set with nothing shown.
        showDialog.value = false
    }
}

/**
 * Layout only: it keeps no state of its own and reports taps through onConfirm and onClose.
 */
@Composable
fun RewardCoinsDialogContent(
    onConfirm: () -> Unit, onClose: () -> Unit
) {
    val horizontalPadding = dimensionResource(AppResources.DimenIds.default_horizontal_margin)
    // Read from the dialog_horizontal_padding dimension, then used as the close icon's top inset.
    val verticalPadding = dimensionResource(AppResources.DimenIds.dialog_horizontal_padding)
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Aligned to the end edge although the column's default is Start; the click modifier comes
        // after padding and size, so only the icon's sized box reacts to taps.
        ResourceImage(
            imageResId = AppResources.ResourceIds.icon_close,
            modifier = Modifier
                .align(Alignment.End)
                .padding(start = horizontalPadding, end = horizontalPadding, top = verticalPadding)
                .size(dimensionResource(AppResources.DimenIds.reward_dialog_coins_close_size))
                .clickableWithDuration(onClick = onClose)
        )

        // Box draws its children in order, so the badge below is layered over the full-size coins
        // image and pinned to its bottom centre.
        Box(
            Modifier.align(Alignment.CenterHorizontally).padding(
                top = dimensionResource(AppResources.DimenIds.reward_dialog_coins_image_padding_top)
            ).width(
                dimensionResource(AppResources.DimenIds.reward_dialog_coins_image_width)
            ).height(
                dimensionResource(AppResources.DimenIds.reward_dialog_coins_image_height)
            ), contentAlignment = Alignment.TopStart
        ) {
            ResourceImage(
                imageResId = AppResources.ResourceIds.reward_coins_image,
                modifier = Modifier.fillMaxSize()
            )

            ResourceImage(
                imageResId = AppResources.ResourceIds.icon_reward_10,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .width(dimensionResource(AppResources.DimenIds.reward_dialog_number_text_image_width))
                    .height(dimensionResource(AppResources.DimenIds.reward_dialog_number_text_image_height))
            )
        }

        // Same dimension as verticalPadding, used here as the side inset for both texts and for
        // the button's start edge.
        val textPadding = dimensionResource(AppResources.DimenIds.dialog_horizontal_padding)

        Text(
            text = stringResource(AppResources.StringIds.reward_coins_dialog_title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = textPadding,
                    end = textPadding,
                    top = dimensionResource(AppResources.DimenIds.reward_dialog_coins_title_padding_top)
                )
                .wrapContentSize(),
            color = AppColors.textPrimary,
            fontSize = dpToSp(dimensionResource(AppResources.DimenIds.reward_dialog_coins_title_text_size)),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.primary
        )

        Text(
            text = stringResource(AppResources.StringIds.reward_coins_dialog_text),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = textPadding,
                    end = textPadding,
                    top = dimensionResource(AppResources.DimenIds.reward_dialog_coins_msg_padding_top)
                )
                .wrapContentSize(),
            color = AppColors.textPrimary,
            fontSize = dpToSp(dimensionResource(AppResources.DimenIds.reward_dialog_coins_msg_text_size)),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.primary,
            textAlign = TextAlign.Center
        )

        // The corner radius is half the height, which rounds the ends into a pill; for example, a
        // 48dp button gets 24dp corners.
        val buttonHeight = dimensionResource(AppResources.DimenIds.default_button_height)
        // Padding comes before clickable, so the outer margins are not tappable. The bottom margin
        // reuses the top-padding dimension, and the end margin uses horizontalPadding rather than
        // textPadding.
        Box(
            modifier = Modifier
                .padding(
                    start = textPadding,
                    top = dimensionResource(AppResources.DimenIds.reward_dialog_coins_confirm_button_padding_top),
                    end = horizontalPadding,
                    bottom = dimensionResource(AppResources.DimenIds.reward_dialog_coins_confirm_button_padding_top),
                )
                .fillMaxWidth()
                .clickableWithDuration(onClick = {
                    onConfirm()
                })
                .height(buttonHeight)
                .background(
                    color = AppColors.confirmButtonBackground,
                    RoundedCornerShape(buttonHeight / 2)
                ), contentAlignment = Alignment.Center
        ) {
            // The label and the ad icon are centred together as one group, with the icon's start
            // padding as the gap between them.
            Row(modifier = Modifier.align(Alignment.Center).wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(AppResources.StringIds.reward_coins_dialog_button_text),
                    style = buttonTextStyle
                )

                ResourceImage(
                    imageResId = AppResources.ResourceIds.icon_watch_ad_white,
                    Modifier.padding(start = dimensionResource(AppResources.DimenIds.reward_dialog_ads_icon_padding))
                        .size(dimensionResource(AppResources.DimenIds.reward_dialog_ads_icon_size))
                )
            }
        }
    }
}
