/*
 * Shows a bottom-anchored sheet that confirms deleting one item, with a title, an image preview
 * and Confirm and Cancel buttons. ConfirmDeleteDialog draws only while showDialog is true and
 * dataState holds a DeleteData. It passes the item's url and aspect ratio to DeleteDialogContent
 * and returns the same DeleteData through onConfirmClick. Both buttons only raise the close flag.
 * The two caller-owned states are cleared together in onDismiss, so the caller reopens the sheet
 * by setting dataState and then showDialog.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.data.DeleteData
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.resources.DimenIds
import app.resources.StringIds
import theme.AppColors
import theme.AppFonts
import app.ui.unit.dpToSp

@Composable
fun ConfirmDeleteDialog(
    showDialog: MutableState<Boolean>,
    dataState: MutableState<DeleteData?>,
    onConfirmClick: (DeleteData) -> Unit
) {
    // Reading the value once gives a local that can be smart-cast, and the button lambdas capture
    // this instance, so onConfirmClick still gets the item after dataState is set to null.
    val data = dataState.value
    if (showDialog.value && data != null) {
        // The frame's close flag: Confirm and Cancel only raise it (the sheet animates out, then
        // onDismiss runs); showDialog and dataState are reset in onDismiss alone.
        val isShown = remember { mutableStateOf(false) }

        // Only the top corners are rounded, which suits the sheet being placed at the bottom by
        // the properties below.
        DialogContent.showDialogWithModifier(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().background(
                AppColors.dialogBackground,
                RoundedCornerShape(
                    topStart = dimensionResource(DimenIds.dialog_bg_round),
                    topEnd = dimensionResource(DimenIds.dialog_bg_round),
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            ),
            visible = isShown.value,
            properties = PopupLayoutProperties(position = LayoutDirection2.BOTTOM),
            onDismiss = {
                showDialog.value = false
                dataState.value = null
            }) {
            // Confirm reports the item before raising the close flag, so the callback runs while
            // the sheet is still up and before onDismiss clears dataState.
            DeleteDialogContent(
                url = data.url,
                aspectRatio = data.aspectRatio,
                onConfirm = {
                    onConfirmClick(data)
                    isShown.value = true
                },
                onCancel = {
                    isShown.value = true
                }
            )
        }
    } else {
        // A raised showDialog with no data has nothing to show, so it is lowered here, and any
        // later DeleteData must be paired with a fresh true.
        showDialog.value = false
    }
}

/**
 * Stateless body of the sheet: title, cropped preview, then the delete and cancel buttons stacked
 * in a centred column; it only forwards clicks.
 */
@Composable
fun DeleteDialogContent(
    url: String?,
    aspectRatio: Float,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on url, so the Coil request is rebuilt only when the url changes, not on every
    // recomposition.
    val loader = remember(url) {
        ImageRequest.Builder(context).data(url).build()
    }

    // One dimension serves as the title's top padding and as the side inset of both buttons.
    val paddingIds = DimenIds.dialog_horizontal_padding
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(StringIds.delete_text),
            modifier = Modifier.padding(
                top = dimensionResource(paddingIds)
            ).padding(
                horizontal = dimensionResource(DimenIds.delete_dialog_text_padding_horizontal)
            ).wrapContentWidth(),
            color = AppColors.deleteText, fontSize = dpToSp(
                dimensionResource(
                    DimenIds.delete_dialog_text_size
                )
            ), fontWeight = FontWeight.Bold, fontFamily = AppFonts.regular,
            textAlign = TextAlign.Center
        )

        // Padding comes before fillMaxWidth, so the preview is as wide as the column minus both
        // side paddings, and aspectRatio sets the height from that width: a box 300dp wide with
        // ratio 1.5 is 200dp tall. Compose's aspectRatio rejects a ratio of zero or less. Clipping
        // comes last, so the rounded corners cut the image.
        Box(
            modifier = Modifier.padding(
                start = dimensionResource(
                    DimenIds.delete_dialog_image_padding_horizontal
                ),
                top = dimensionResource(DimenIds.delete_dialog_image_padding_top),
                end = dimensionResource(
                    DimenIds.delete_dialog_image_padding_horizontal
                )
            ).fillMaxWidth().aspectRatio(aspectRatio).clip(
                RoundedCornerShape(
                    dimensionResource(
                        DimenIds.share_save_dialog_image_round
                    )
                )
            ), contentAlignment = Alignment.Center
        ) {
            // Crop scales the image to cover the box and trims the overflow, so the shown area
            // keeps the given ratio.
            AsyncImage(
                model = loader, contentDescription = null, modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Its click goes straight to onConfirm, which in ConfirmDeleteDialog reports the item and
        // closes the sheet.
        PuzzleButton(
            modifier = Modifier.padding(
                top = dimensionResource(DimenIds.delete_dialog_confirm_button_padding_top)
            ).padding(
                horizontal = dimensionResource(paddingIds)
            ).fillMaxWidth(), labelResId = StringIds.delete, 0L, onClick = {
                onConfirm()
            })

        // Only this button has bottom padding, which sets the gap below the last row of the sheet.
        StyledPuzzleButton(
            modifier = Modifier.padding(
                top = dimensionResource(DimenIds.delete_dialog_cancel_button_padding_top),
                bottom = dimensionResource(
                    DimenIds.delete_dialog_cancel_button_padding_bottom
                )
            ).padding(
                horizontal = dimensionResource(paddingIds)
            ).fillMaxWidth(), labelResId = StringIds.cancel, onClick = {
                onCancel()
            })
    }
}
