package app.puzzle.control

/**
 * The hook a [app.puzzle.drag.DragController] may carry for board gestures: told when one is
 * cancelled and when it finishes (StateCallback kinds 2 and 3), before the container handler.
 */
interface PieceDragController {
    fun cancelDrag()

    fun finishDrag()
}
