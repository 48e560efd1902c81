package app.puzzle.piece

/**
 * The visibility hook a [app.puzzle.drag.DragController] may carry: told when the play area is
 * shown again and when it is hidden (ShowHideCallbackEffect forwards both).
 */
interface PieceDragController {
    fun onShow()

    fun onHide()
}
