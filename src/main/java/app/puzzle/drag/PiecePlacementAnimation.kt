/*
 * Puts a dropped piece back into the bottom list and animates its overlay there. If the list state
 * is known, an index is derived from the visible count and distFromCenter, then turned into
 * offsets and a scale that are written onto the piece. The overlay then animates for 700 ms from
 * its current scale and translation to that scale and list position, with a DragEndAction handed
 * to animateProgress.
 */
package app.puzzle.drag

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.util.packFloats
import app.animation.animateProgress
import app.puzzle.ui.computePieceLayout
import app.ui.offset.OverlayItem
import app.window.WindowUtils
import com.renleria.puzzle.game.core.PieceItem

/**
 * Moves a piece back into the bottom list, at an index taken relative to the visible
 * items, and animates the overlay from its current scale and offset to the piece's
 * place in the list.
 */
suspend fun piecePlacementAnimation(
    dragController: DragController,
    pieceItem: PieceItem,
    distFromCenter: Int,
    overlayItem: OverlayItem
) {
    val pieceController = dragController.getHandler(DragSource.BottomList) as PieceDragController
    val state = pieceController.lazyListState

    if (state != null) {
        val viewportSize = state.layoutInfo.viewportSize
        val visibleItems = state.layoutInfo.visibleItemsInfo
        // Integer division comes before the +1, so a width of 1080, a boardLeft of 100 and a
        // fontScale of 1.0 give 11 items, and the index is clamped to -22..22.
        val itemsPerScreen = (viewportSize.width / (pieceController.boardLeft * WindowUtils.fontScale).toInt() + 1)
        val spacing = state.layoutInfo.mainAxisItemSpacing


        val layout = computePieceLayout(pieceItem, pieceController.boardLeft, pieceController.boardTop, pieceController.boardScale)

        // With 5 visible items and a distFromCenter of 3, the index is 8. With no visible items,
        // the index is distFromCenter alone.
        val itemIndex = if (visibleItems.isEmpty()) {
            distFromCenter.coerceIn(-(itemsPerScreen * 2), itemsPerScreen * 2)
        } else {
            val visibleCount = visibleItems.size
            val randomAdd = distFromCenter
            val viewportEnd = visibleCount + randomAdd
            viewportEnd.coerceIn(-(itemsPerScreen * 2), itemsPerScreen * 2)
        }

        // An index of 8 with a spacing of 12 and a scaled width of 100 gives 108 + 800 = 908,
        // before the layout's x offset is added.
        val padding = (itemIndex + 1) * spacing
        val randomOffset = (itemIndex * ((pieceController.boardLeft * WindowUtils.fontScale).toInt()))
        val originalX = padding + randomOffset
        val finalOffsetX = originalX + layout.offsetX
        val finalOffsetY = layout.offsetY + pieceController.listOffsetY

        pieceItem.offsetX = finalOffsetX
        pieceItem.offsetY = finalOffsetY
        pieceItem.scale = layout.scale
    }

    // Now animate from current drag position to the new list position
    val dragOffset = Offset(pieceItem.offsetX.toFloat(), pieceItem.offsetY.toFloat())
    // If the state was null, the piece's earlier offsets and scale are used unchanged.
    val targetOffset = Offset(pieceItem.scale, pieceItem.scale)

    // If there is no list layout, the target falls back to the piece offset alone.
    val viewportOffset = pieceController.listLayout?.positionInRoot() ?: Offset.Zero
    val targetInList = viewportOffset + dragOffset

    val startScale = overlayItem.scale.value
    val startOffset = overlayItem.translate.value

    // The updater gets start and delta pairs, each packed into one Long by packFloats.
    val deltaScale = targetOffset - startScale
    val deltaOffset = targetInList - startOffset

    // DualOffsetUpdater (Java) takes the offsets packed as Long.
    val dualUpdater = DualOffsetUpdater(
        overlayItem, packFloats(startScale.x, startScale.y), packFloats(deltaScale.x, deltaScale.y),
        packFloats(startOffset.x, startOffset.y), packFloats(deltaOffset.x, deltaOffset.y), 0
    )

    val actionWrapper = DragEndAction(dragController, overlayItem, pieceItem, 0)

    animateProgress(0.0f, 1.0f, 700, true, actionWrapper, dualUpdater)
}
