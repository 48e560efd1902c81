/*
 * Shows a bottom-anchored confirmation sheet whose presence is driven by a caller-owned Boolean
 * state. showConfirmDialog draws nothing until showDialog.value is true. It then builds a
 * full-width background with rounded top corners and bottom popup properties, and passes
 * confirmDialogContent to showDialogWithModifier. The content stacks an image, a message, a
 * confirm button and a cancel button, and reports clicks through lambdas that close the sheet
 * before anything else runs.
 */
package app.jigsaw.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import app.ui.compose.LayoutDirection2
import app.ui.compose.PopupLayoutProperties
import app.ui.compose.PuzzleButton
import app.ui.compose.ResourceImage
import app.ui.compose.StyledPuzzleButton
import app.ui.compose.DialogContent.showDialogWithModifier
import app.resources.DimenIds
import app.resources.ResourceIds
import app.resources.StringIds
import theme.AppColors
import theme.AppFonts
import app.ui.unit.dpToSp

@Composable
fun showConfirmDialog(
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit
) {
    // Everything below, including the remembered state, exists only while the caller's flag is
    // true. Setting the flag false from any callback removes the sheet, and the next opening
    // starts with fresh state.
    if (showDialog.value) {
        // Starts false on each opening, and both button callbacks reset it to false along with the
        // caller's flag.
        val isDropDownMenuVisible = remember {
            mutableStateOf(false)
        }
        // RoundedCornerShape with two Dp arguments rounds only topStart and topEnd, so the bottom
        // corners stay square, which matches the BOTTOM position set below.
        val modifier = Modifier.fillMaxWidth().background(
            AppColors.dialogBackground,
            RoundedCornerShape(
                dimensionResource(DimenIds.dialog_bg_round),
                dimensionResource(DimenIds.dialog_bg_round),
            )
        )
        val properties = PopupLayoutProperties(
            position = LayoutDirection2.BOTTOM,
            fillMaxWidth = true
        )
        // A dismissal that does not come from the buttons only clears the caller's flag, and that
        // is enough to drop the whole sheet on the next recomposition.
        showDialogWithModifier(
            modifier = modifier,
            visible = isDropDownMenuVisible.value,
            properties = properties,
            onDismiss = {
                showDialog.value = false
            }
        ) {
            // Confirm clears both flags before it calls onConfirmClick, so the caller's action
            // runs with the dialog already marked closed. Cancel does the same without calling
            // anything else.
            confirmDialogContent(
                onConfirmClick = {
                    isDropDownMenuVisible.value = false
                    showDialog.value = false
                    onConfirmClick.invoke()
                },
                onCancelClick = {
                    isDropDownMenuVisible.value = false
                    showDialog.value = false
                }
            )
        }
    }
}

@Composable
fun confirmDialogContent(
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Children align to the start by default. Only the image opts into centring, so the message
    // sits at the start, with its lines centred within its own width.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top padding comes before size, so the image keeps its full square size and the gap is
        // added above it.
        ResourceImage(
            imageResId = ResourceIds.select_confirm_dialog_image,
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .padding(
                    top = dimensionResource(DimenIds.select_confirm_dialog_image_padding_top)
                )
                .size(dimensionResource(DimenIds.select_confirm_dialog_image_size)),
            contentScale = ContentScale.Fit
        )
        Text(
            text = stringResource(StringIds.select_confirm_text),
            modifier = Modifier.padding(
                start = dimensionResource(DimenIds.select_confirm_dialog_text_padding_horizontal),
                top = dimensionResource(DimenIds.select_confirm_dialog_text_padding_top),
                end = dimensionResource(DimenIds.select_confirm_dialog_text_padding_horizontal),
            ),
            color = AppColors.dialogText,
            fontSize = dpToSp(dimensionResource(DimenIds.select_confirm_dialog_text_size)),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.mainFamily
            )
        )
        // The margins are applied before fillMaxWidth and height, so the button fills the width
        // left after the margins, and its height does not include the top padding.
        StyledPuzzleButton(
            modifier = Modifier.padding(
                start = dimensionResource(DimenIds.default_button_margin),
                top = dimensionResource(DimenIds.select_confirm_dialog_confirm_button_padding_top),
                end = dimensionResource(DimenIds.default_button_margin)
            ).fillMaxWidth().height(dimensionResource(DimenIds.default_button_height)),
            labelResId = StringIds.select_start_new,
            onClick = onConfirmClick
        )

        // This is the only child with bottom padding, so it sets the spacing below the last button
        // of the sheet.
        PuzzleButton(
            modifier = Modifier.padding(
                start = dimensionResource(DimenIds.default_button_margin),
                top = dimensionResource(DimenIds.select_confirm_dialog_cancel_button_padding_top),
                end = dimensionResource(DimenIds.default_button_margin),
                bottom = dimensionResource(DimenIds.select_confirm_dialog_cancel_button_padding_bottom)
            ).fillMaxWidth().height(dimensionResource(DimenIds.default_button_height)),
            labelResId = StringIds.cancel,
            onClick = onCancelClick
        )
    }
}
