/*
 * Shows a bottom-anchored, cancelable dialog that previews an image and offers two actions:
 * confirm the share or save, or remove the watermark. ShowShareSaveDialog renders only while its
 * flag is true and it holds a ShareSaveData. It wraps the content in a background with rounded top
 * corners, and its dismiss callback clears both states. ShareSaveDialogContent draws a header
 * whose title follows data.isShare, a square preview with a watermark icon over it, then the
 * confirm and remove-watermark buttons. dataState must already hold data when showDialog turns
 * true, because a true flag with null data is reset to false.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.renleria.puzzle.R
import app.data.ShareSaveData
import theme.AppColors
import theme.AppFonts
import androidx.compose.foundation.Image
import app.ui.compose.DialogContent.showDialogWithModifier
import nordarel.clickableWithDuration
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.idq2

/**
 * Both callbacks receive the same data object read from dataState and are passed to the content
 * unchanged.
 */
@Composable
fun ShowShareSaveDialog(
    showDialog: MutableState<Boolean>,
    dataState: MutableState<ShareSaveData?>,
    confirmClick: (ShareSaveData) -> Unit,
    removeWatermark: (ShareSaveData) -> Unit
) {
    val data = dataState.value
    // Reading both states here makes this composable recompose when either changes. isClosing is
    // remembered inside this branch, so it is dropped when the branch leaves composition, and each
    // new showing starts with it false.
    if (showDialog.value && data != null) {
        // Set by the close button and handed to the dialog
        val isClosing = remember { mutableStateOf(false) }
        // The dialog is anchored at the bottom and can be cancelled.
        val properties = PopupLayoutProperties(
            direction = LayoutDirection2.BOTTOM,
            cancelable = true
        )

        showDialogWithModifier(
            Modifier.fillMaxWidth().background(
                AppColors.dialogBackground,
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.dialog_bg_round),
                    topEnd = dimensionResource(R.dimen.dialog_bg_round)
                )
            ),
            isClosing.value,
            properties,
            {
                // Clearing both states together ends this showing, so the next one needs dataState
                // and showDialog set again.
                showDialog.value = false
                dataState.value = null
            },
        ) {
            ShareSaveDialogContent(data, { isClosing.value = true }, confirmClick, removeWatermark)
        }
    } else {
        // A flag left true while dataState is null is forced back to false during composition. For
        // example, showDialog true with dataState null becomes showDialog false, and nothing is
        // drawn.
        showDialog.value = false
    }
}

@Composable
fun ShareSaveDialogContent(
    data: ShareSaveData,
    onClose: () -> Unit,
    onConfirm: (ShareSaveData) -> Unit,
    onRemoveWatermark: (ShareSaveData) -> Unit
) {
    // The painter comes from idq2.dmwax with data.detail and fills the square preview below.
    val painter = idq2.dmwax(data.detail)
    Column(
        Modifier.padding(horizontal = dimensionResource(R.dimen.dialog_horizontal_padding))
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One resource id serves both the header text and the confirm button label. isShare true
        // gives R.string.share in both places, and false gives R.string.save.
        val title = if (data.isShare) R.string.share else R.string.save
        // Header
        Box(Modifier.padding(
            top = dimensionResource(R.dimen.dialog_title_padding_top),
            bottom = dimensionResource(R.dimen.dialog_title_padding_bottom),
        ).fillMaxWidth().wrapContentHeight()) {
            Text(
                stringResource(title),
                Modifier.align(Alignment.Center).wrapContentSize(),
                color = AppColors.title,
                fontSize = dimensionResource(R.dimen.dialog_title_text_size).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.regular
            )
            // Tapping close only sets the closing flag through onClose. Hiding the dialog and
            // clearing dataState happen in ShowShareSaveDialog's dismiss callback.
            ResourceImage(
                R.drawable.icon_close,
                Modifier.align(Alignment.CenterEnd)
                    .size(dimensionResource(R.dimen.button_icon_size))
                    .clickableWithDuration(onClick = { onClose() }),
            )
        }

        // Image
        Box(Modifier
            .padding(
                start = dimensionResource(id = R.dimen.share_save_dialog_image_padding_horizontal),
                end = dimensionResource(id = R.dimen.share_save_dialog_image_padding_horizontal),
                bottom = dimensionResource(id = R.dimen.share_save_dialog_image_padding_bottom)
            )
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.share_save_dialog_image_round)))) {
            // aspectRatio(1f) makes the box as tall as it is wide. Crop scales the image to cover
            // that square and trims the overflow, and the clip rounds the corners of the result.
            Image(painter, null, Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop)
            // Declared after the image, so it draws on top of it, inset from the box's bottom-end
            // corner.
            ResourceImage(
                R.drawable.icon_watermark,
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = dimensionResource(id = R.dimen.share_save_dialog_watermark_padding),
                        bottom = dimensionResource(id = R.dimen.share_save_dialog_watermark_padding)
                    )
                    .width(dimensionResource(id = R.dimen.share_save_dialog_watermark_width))
                    .height(dimensionResource(id = R.dimen.share_save_dialog_watermark_height)),
            )
        }

        // Share or save button
        PuzzleButton(
            Modifier.fillMaxWidth(), title
        ) { onConfirm(data) }

        // Watermark button
        val buttonHeight = dimensionResource(R.dimen.default_button_height)
        // Padding comes before clickableWithDuration in the chain, so taps in the top and bottom
        // padding don't trigger onRemoveWatermark. A corner radius of half the height gives fully
        // round ends, e.g. a 48dp height gets 24dp corners.
        Box(
            Modifier.padding(
                top = dimensionResource(R.dimen.share_save_dialog_button_padding),
                bottom = dimensionResource(R.dimen.share_save_dialog_button_padding_bottom)
            ).fillMaxWidth()
                .clickableWithDuration(onClick = { onRemoveWatermark(data) })
                .height(buttonHeight)
                .background(
                    AppColors.buttonBackground,
                    RoundedCornerShape(buttonHeight / 2)
                ), Alignment.Center
        ) {
            Row(
                Modifier.align(Alignment.Center).wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.remove_watermark),
                    style = secondaryButtonTextStyle,
                )
                // The ads icon follows the label in the centred row, separated from it by its
                // start padding.
                ResourceImage(
                    R.drawable.icon_watch_ads,
                    Modifier
                        .padding(start = dimensionResource(id = R.dimen.share_save_dialog_ads_icon_padding))
                        .size(dimensionResource(id = R.dimen.share_save_dialog_ads_icon_size)),
                )
            }
        }
    }
}
