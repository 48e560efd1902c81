/*
 * Records where a touched piece started and how far the touch lies from that origin, and marks the
 * piece as in processing.
 */
package app.puzzle.drag

class PieceDragState(@JvmField val source: ItemState, touchX: Float, touchY: Float) {
    @JvmField
    val originX = source.item.offsetX
    @JvmField
    val originY = source.item.offsetY
    @JvmField
    val offsetX: Float = touchX - originX
    @JvmField
    val offsetY: Float = touchY - originY

    init {
        source.item.inProcessing = true
    }
}
