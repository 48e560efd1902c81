/*
 * Runs a drag-state reaction on a DragController, chosen by kind. Kinds 0 and 1 re-enable the
 * owner when no drag is active. Kind 2 cancels and any other kind finishes, both only while the
 * owner is enabled. Each acts first on the optional PieceDragController, then on the Container
 * handler.
 */
package app.puzzle.drag

import app.puzzle.control.PieceDragController

/**
 * Implementing Function0<Unit> lets this be passed as a no-argument callback.
 */
class StateCallback(
    private val owner: DragController,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        val dragController: PieceDragController?
        when (kind) {
            0 -> {
                if (!owner.dragging) {
                    owner.enabled = true
                }
            }
            1 -> {
                if (!owner.dragging) {
                    owner.enabled = true
                }
            }
            2 -> {
                val source = DragSource.Container
                if (owner.enabled) {
                    dragController = owner.dragController
                    if (dragController != null) {
                        dragController.cancelDrag()
                    }
                    owner.getHandler(source).onCancel(owner.coroutineScope)
                }
            }
            else -> {
                val source = DragSource.Container
                if (owner.enabled) {
                    dragController = owner.dragController
                    if (dragController != null) {
                        dragController.finishDrag()
                    }
                    owner.getHandler(source).onEnd(owner.coroutineScope)
                }
            }
        }
    }
}
