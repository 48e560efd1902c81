package beltavik

import app.puzzle.drag.DragController
import app.guide.ui.PlayGuideItem
import app.guide.ui.PieceDragController
import kotlinx.coroutines.CoroutineScope

/**
 * An item taking part in a reorder. Animation requests are handed on to [parent].
 */
abstract class ReorderItem (guideState: PieceDragController, @JvmField val item: PlayGuideItem, val propagates: Boolean){
    val layout: DragController
    val scope: CoroutineScope
    val index: Int

    var parent: ReorderItem? = null
    @JvmField
    var settled = false

    init {
        val l = guideState.run {
            dragController
        }

        // Row count is read once at construction, and index is a val, so it does not follow later
        // changes to the controller's rows.
        index = l.rows
        layout = l
        scope = guideState.scope
    }

    fun finish(){
        settled = true
        // Items that do not propagate on their own also finish their parent.
        if (!propagates) {
            parent?.finish()
        }
    }

    abstract fun animate()

    fun requestAnimate() {
        // Once settled, animation requests stop here instead of reaching the parent.
        if (settled) return
        parent?.animate()
    }
}
