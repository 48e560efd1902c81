package app.jigsaw.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.guide.ui2.GuideController
import app.jigsaw.action.buttonContentLambda
import app.ui.compose.PuzzleButtonBox
import com.renleria.puzzle.R
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.loader.GridSize
import theme.AppColors

/**
 * The level-select screen's bottom panel: the piece-count wheel, starting at [currentLevel], and
 * the start button. The button reads "play" for a new puzzle or another level than the saved one,
 * else "continue" or, for a finished puzzle, "restart". A click logs the select event and plays the
 * wheel sound (buttonContentLambda) before [onClickStart].
 */
@Composable
fun BottomPanel(
    detail: JigsawDetail,
    levels: List<GridSize>,
    currentLevel: GridSize,
    levelProvider: () -> GridSize,
    onLevelSelected: (GridSize) -> Unit,
    onClickStart: () -> Unit,
    guide: GuideController?,
) {
    val round = dimensionResource(R.dimen.select_bottom_round)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColors.dialogBackground, RoundedCornerShape(topStart = round, topEnd = round)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The wheel sizes itself to three slots and hands its modifier on to its row, so the
        // padding sits outside it.
        Box(
            Modifier.padding(
                top = dimensionResource(R.dimen.select_wheel_padding_top),
                bottom = dimensionResource(R.dimen.select_wheel_padding_bottom),
            )
        ) {
            WheelPicker(Modifier, levels, currentLevel, onLevelSelected, guide)
        }
        val selected = levelProvider()
        val isNew = !detail.attr.finished && detail.attr.progress <= 0
        val margin = dimensionResource(R.dimen.default_button_margin)
        PuzzleButtonBox(
            modifier = Modifier
                .padding(start = margin, end = margin, bottom = dimensionResource(R.dimen.select_bottom_button_padding_bottom))
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.select_bottom_button_height)),
            onClick = {
                buttonContentLambda(detail, guide)
                onClickStart()
            },
            clickDuration = 500L,
            enabled = true,
            containerColor = AppColors.defaultContainerColor,
        ) {
            ButtonTextContent(
                isFinished = detail.attr.finished,
                isPlaying = isNew || selected.pieceCount != currentLevel.pieceCount,
            )
        }
    }
}
