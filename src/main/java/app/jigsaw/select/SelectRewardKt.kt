/*
 * Builds the card for one jigsaw puzzle: PuzzleDetailCard hands a square PuzzleItem and a
 * RewardBar to OverlapMeasurePolicy for placement. Both children read the current grid through the
 * same provider lambda. PuzzleItem also compares that grid with the initial one to decide whether
 * the save/share icons and the progress bar appear. The thumbnail is loaded with Coil, and the
 * grid's mask resource is drawn over it. Icon taps reach onShareSaveClick through remembered
 * DetailCallback objects.
 */
@file:JvmName("SelectRewardKt")

package app.jigsaw.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.resources.AppResources
import app.home.DetailCallback
import app.data.ShareSaveData
import app.ui.unit.dpToSp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui.compose.ActionDispatcher
import app.ui.compose.ProgressBar
import app.ui.compose.ResourceImage
import nordarel.clickableWithDuration
import theme.AppColors
import theme.AppFonts
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.loader.GridSize

/**
 * The text is obtained by calling textProvider inside this composable's own composition, not at
 * the call site.
 */
@Composable
fun RewardText(textProvider: () -> String) {
    val string = textProvider()
    Text(
        text = string,
        color = AppColors.textColor,
        fontSize = dpToSp(dimensionResource(AppResources.DimenIds.select_reward_icon_text_size)),
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.ValueFontFamily
    )
}

@Composable
fun RewardBar(rowColProvider: () -> GridSize) {
    // Reads the current grid once; this value keys the remembered text source below, so a GridSize
    // that is not equal to the previous one builds a new ActionDispatcher.
    val selectState = rowColProvider()
    Row(
        modifier = Modifier
            .wrapContentSize()
            .shadow(
                elevation = dimensionResource(AppResources.DimenIds.elevation_value),
                shape = RoundedCornerShape(dimensionResource(AppResources.DimenIds.select_reward_round)),
            )
            .background(
                Color.White,
                shape = RoundedCornerShape(dimensionResource(AppResources.DimenIds.select_reward_round))
            )
            .padding(
                horizontal = dimensionResource(AppResources.DimenIds.select_reward_padding_horizontal),
                vertical = dimensionResource(AppResources.DimenIds.select_reward_padding_vertical),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is limited to one line and capped at a maximum width from resources.
        Text(
            text = stringResource(AppResources.StringIds.select_reward),
            modifier = Modifier.wrapContentSize().widthIn(
                max = dimensionResource(AppResources.DimenIds.select_reward_text_max_width),
            ),
            color = AppColors.textColor,
            fontSize = dpToSp(dimensionResource(AppResources.DimenIds.select_reward_text_size)),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.LabelFontFamily,
            maxLines = 1
        )

        // This one modifier sizes the coin icon and pads both of its sides, separating it from the
        // label and from the value text.
        val modifier = Modifier
            .padding(horizontal = dimensionResource(AppResources.DimenIds.select_reward_item_padding))
            .size(dimensionResource(AppResources.DimenIds.select_reward_icon_size))
        ResourceImage(AppResources.ResourceIds.icon_coins_big, contentScale = ContentScale.Fit, modifier = modifier)
        // RewardText receives a lambda that invokes the remembered ActionDispatcher and casts its
        // result to String, so a non-String result throws ClassCastException at that point.
        RewardText(remember(selectState) { ActionDispatcher(selectState, 9) }.let { text -> { text.invoke() as String } })
    }
}

@Composable
fun PuzzleItem(
    detail: JigsawDetail,
    initRowCol: GridSize,
    curRowColProvider: () -> GridSize,
    onShareSaveClick: (ShareSaveData) -> Unit,
) {
    val context = LocalContext.current
    // The image request is built once per puzzle uuid and reused across recompositions while the
    // uuid stays the same.
    val model = remember(detail.uuid) {
        ImageRequest.Builder(context).data(detail.bean.thumbUrl).build()
    }
    val curRowCol = curRowColProvider()
    val curResources = curRowCol.maskRes
    // True when the current piece count differs from the initial one, e.g. 36 initially and 64
    // now; in that case the save/share row and the progress bar are hidden.
    val isProfile = curRowCol.pieceCount != initRowCol.pieceCount
    val contentScale = ContentScale.Fit
    val modifier: Modifier = Modifier.fillMaxSize()
    // A square box: full width, with the height set equal to it. Children are drawn in order, so
    // the mask covers the thumbnail and the icons sit on top.
    Box(
        modifier = Modifier
            .then(Modifier.fillMaxWidth())
            .wrapContentHeight()
            .aspectRatio(1f),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(model, null, modifier, contentScale = contentScale)
        ResourceImage(curResources, contentScale = contentScale, modifier = modifier)
        // The save and share icons appear only for a finished puzzle that is shown at its initial
        // piece count.
        if (detail.attr.finished && !isProfile) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each click handler is a DetailCallback remembered per detail and
                // onShareSaveClick; the two differ only in the last argument, 1 here and 2 for
                // share. Padding comes after the clickable, so taps on the padding also count.
                Modifier.clickableWithDuration(onClick = remember(detail, onShareSaveClick) {
                    DetailCallback(detail, onShareSaveClick, 1)
                }::invoke).padding(
                    top = dimensionResource(AppResources.DimenIds.select_save_share_padding),
                    end = dimensionResource(AppResources.DimenIds.select_save_share_padding)
                ).size(dimensionResource(AppResources.DimenIds.select_save_share_size)).let {
                    ResourceImage(AppResources.ResourceIds.icon_save, contentScale = contentScale, modifier = it)
                }
                Modifier.clickableWithDuration(onClick = remember(detail, onShareSaveClick) {
                    DetailCallback(detail, onShareSaveClick, 2)
                }::invoke).padding(
                    top = dimensionResource(AppResources.DimenIds.select_save_share_padding),
                    end = dimensionResource(AppResources.DimenIds.select_save_share_padding)
                ).size(dimensionResource(AppResources.DimenIds.select_save_share_size)).let {
                    ResourceImage(AppResources.ResourceIds.icon_share, contentScale = contentScale, modifier = it)
                }
            }
        }
        // The bar appears only when progress is above zero and the piece count is unchanged. Its
        // value comes from a JigsawDetailAction remembered per detail, and the result is cast to
        // Int.
        if (detail.attr.progress > 0 && !isProfile) {
            ProgressBar(Modifier.align(Alignment.BottomEnd).padding(
                end = dimensionResource(AppResources.DimenIds.select_progress_padding),
                bottom = dimensionResource(AppResources.DimenIds.select_progress_padding),
            ), remember(detail) { JigsawDetailAction(detail, 0) }.let { action -> { action.invoke() as Int } })
        }
    }
}

@Composable
fun PuzzleDetailCard(
    modifier: Modifier,
    detail: JigsawDetail,
    initRowCol: GridSize,
    curRowColProvider: () -> GridSize,
    onShareSaveClick: (ShareSaveData) -> Unit,
) {
    // The policy object is remembered once and receives PuzzleItem first and RewardBar second, in
    // the order they are emitted in content.
    val measurePolicy = remember { OverlapMeasurePolicy }
    Layout(content = {
        PuzzleItem(detail, initRowCol, curRowColProvider, onShareSaveClick)
        RewardBar(curRowColProvider)
    }, measurePolicy = measurePolicy, modifier = modifier.then(Modifier.fillMaxWidth()).wrapContentHeight())
}
