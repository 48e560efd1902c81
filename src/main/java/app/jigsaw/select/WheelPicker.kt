/*
 * Draws a horizontal picker of puzzle grid sizes, showing three slots at once, each labelled with
 * its piece count, over a highlighted frame in the middle slot. WheelPicker pads the entries with
 * a placeholder at each end, starts the list on initRowCol and builds a WheelSnapState from the
 * list state. That state supplies the snap fling behaviour, and its snapped index decides which
 * entry is drawn larger and raised. syncSelection passes scroll start and stop to WheelSnapState
 * and scrolls again whenever initRowCol changes. When a guide is shown, one entry is marked as the
 * guide target.
 */
package app.jigsaw.select

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import app.guide.ui2.GuideController
import app.ui.unit.dpToSp
import androidx.compose.ui.unit.IntOffset
import com.renleria.puzzle.R
import app.jigsaw.action.PieceResolver
import app.storage.MmkvPreferences
import theme.AppColors
import theme.AppFonts
import app.window.WindowUtils
import jigsaw.loader.GridSize
import jigsaw.loader.JigsawStorage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.compose.PositionTrackerAction
import androidx.compose.ui.layout.LayoutCoordinates

@Composable
@JvmName("WheelItem")
fun WheelItem(
    modifier: Modifier,
    wheelInfo: WheelInfo,
    textOffset: Int,
    fontSize: Dp,
    color: Color,
    guideTarget: Boolean,
    guideController: GuideController?,
) {
    // The position callback is remembered per guideTarget and guideController pair, so a new
    // PositionTrackerAction is built only when one of those changes, not on every recomposition.
    Box(
        modifier = modifier.onGloballyPositioned(
            remember(guideTarget, guideController) {
                val track = PositionTrackerAction(2, guideController, guideTarget);
                { coords: LayoutCoordinates -> track.invoke(coords); Unit }
            }
        ),
        contentAlignment = Alignment.Center
    ) {
        // Placeholder entries show no text
        if (!wheelInfo.placeHolder) {
            // The y offset is in pixels and negative, so a nonzero textOffset raises the number
            // above the slot's centre.
            Text(
                text = wheelInfo.rowCol?.pieceCount.toString(),
                modifier = Modifier
                    .wrapContentSize()
                    .offset { IntOffset(0, -textOffset) },
                color = color,
                fontSize = fontSize.dpToSp(),
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.numberFont,
            )
        }
    }
}

@Composable
fun syncSelection(
    coroutineScope: CoroutineScope,
    lazyState: LazyListState,
    items: List<WheelInfo>,
    snapState: WheelSnapState,
    initRowCol: GridSize,
) {
    val isScrollInProgress = lazyState.isScrollInProgress
    // Keyed on the scroll flag, this effect restarts each time scrolling starts or stops and
    // passes the new value to WheelSnapState. It also restarts when the number of entries changes.
    LaunchedEffect(isScrollInProgress, items.size) {
        snapState.onScrollStateChanged(isScrollInProgress)
    }
    LaunchedEffect(initRowCol) {
        // This index counts the leading placeholder. The row shows three slots, so the entry
        // before it goes first and the level sits in the middle one.
        val scrollIndex = items.indexOfFirst { it.rowCol == initRowCol }
        // Example: with five sizes and initRowCol the third one, the size sits at items index 3,
        // so the list scrolls to 2 and shows entries 2, 3 and 4.
        coroutineScope.launch {
            lazyState.scrollToItem(scrollIndex - 1)
        }
    }
}

@Composable
fun WheelPicker(
    modifier: Modifier,
    rowColList: List<GridSize>,
    initRowCol: GridSize,
    onSelect: (GridSize) -> Unit,
    guideController: GuideController?
) {
    val coroutineScope = rememberCoroutineScope()
    val itemWidth = dimensionResource(R.dimen.select_wheel_item_width)
    val itemHeight = dimensionResource(R.dimen.select_wheel_item_height)
    // Three slots wide, so one entry sits on each side of the centred frame.
    val wheelWidth = itemWidth * 3

    // The real entries with one placeholder entry before and after them
    val items = remember {
        // Built only once and kept across recompositions, so rowColList is read only on the first
        // composition. LazyRow keys must be unique, so no two sizes may share a piece count.
        ArrayList<WheelInfo>().apply {
            add(WheelInfo(null, true, "placeholder_0"))
            addAll(rowColList.map { WheelInfo(it, false, "rowCol_" + it.pieceCount) })
            add(WheelInfo(null, true, "placeholder_1"))
        }
    }
    val showGuide = Ref.BooleanRef()
    // True only when a guide controller is given and the "select_wheel_guide" preference is true,
    // with true as the default when unset.
    showGuide.element = guideController != null && (PieceResolver.pieceCache.value as MmkvPreferences).getBoolean("select_wheel_guide", true)
    // Entry one level above the default level (or below it at the end of the list)
    val guideIndex = if (showGuide.element) {
        val size = rowColList.size
        val levels = JigsawStorage.levels
        // Positions in JigsawStorage.levels are used directly as positions in rowColList. Example:
        // with the default at level 2 and five sizes, level is 3. If the default is the last of
        // five (index 4), level 5 is out of range and falls back to 3. If the default is not
        // found, indexOf gives -1 and level becomes 0.
        var level = levels.indexOf(JigsawStorage.defaultLevel()) + 1
        if (level >= size) {
            level = levels.indexOf(JigsawStorage.defaultLevel()) - 1
        }
        val oneStepHardDefaultLevel = rowColList.getOrNull(level)
        if (oneStepHardDefaultLevel != null) {
            // This shifts by one for the leading placeholder, so rowColList index 3 becomes items
            // index 4. The fallback below returns the raw level without that shift.
            items.indexOfFirst { it.rowCol == oneStepHardDefaultLevel }
        } else {
            level
        }
    } else -1

    // Starts on the given level in the middle slot, so the first settled entry is that level.
    val listState = rememberLazyListState(items.indexOfFirst { it.rowCol == initRowCol } - 1)
    val snapState = remember(listState) {
        // Remembered per listState, so the onSelect and showGuide captured here are the ones from
        // the composition that first created the state.
        WheelSnapState(listState, SelectLambda(items, guideController, showGuide, onSelect, 0)::invoke)
    }
    syncSelection(coroutineScope, listState, items, snapState, initRowCol)
    Box(
        modifier = modifier
            .width(wheelWidth)
            .height(itemHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn before the LazyRow, so the entries scroll over this centred frame and its label.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(itemWidth)
                .height(itemHeight),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.1f)
                    .background(
                        AppColors.highlightColor,
                        RoundedCornerShape(dimensionResource(R.dimen.select_wheel_focus_piece_round))
                    )
            )
            Text(
                text = stringResource(R.string.piece),
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.select_wheel_focus_piece_text_padding_bottom))
                    .align(Alignment.BottomCenter)
                    .wrapContentSize(),
                color = AppColors.highlightColor,
                fontSize = dimensionResource(R.dimen.select_wheel_focus_piece_text_size).dpToSp(),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.LabelFontFamily,
            )
        }
        // Converts the dimension's dp value to whole pixels, because the offset in WheelItem takes
        // an IntOffset.
        val textOffset = (dimensionResource(R.dimen.select_wheel_focus_text_offset).value * WindowUtils.density).toInt()
        val focusTextSize = dimensionResource(R.dimen.select_wheel_focus_text_size)
        val unfocusTextSize = dimensionResource(R.dimen.select_wheel_unfocus_text_size)
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.wheelBackground, RectangleShape),
            state = listState,
            flingBehavior = rememberSnapFlingBehavior(snapState.snapLayoutInfoProvider)
        ) {
            itemsIndexed(
                items = items,
                key = { _, item -> item.key }
            ) { index, item ->
                val focused = snapState.snappedIndexState.value == index
                WheelItem(
                    modifier = Modifier
                        .width(itemWidth)
                        .height(itemHeight),
                    wheelInfo = item,
                    textOffset = if (focused) textOffset else 0,
                    fontSize = if (focused) focusTextSize else unfocusTextSize,
                    color = AppColors.wheelText,
                    guideTarget = guideIndex == index,
                    guideController = guideController,
                )
            }
        }
    }
}
