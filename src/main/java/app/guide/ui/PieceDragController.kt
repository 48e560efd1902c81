package app.guide.ui

import app.puzzle.drag.DragController
import kotlinx.coroutines.CoroutineScope

/**
 * The play screen's finger guide: the board's drag controller that the guide steps
 * (beltavik.ReorderItem and its kinds) read the board from, and the scope their animations run in.
 */
class PieceDragController(
    val dragController: DragController,
    val scope: CoroutineScope
)
