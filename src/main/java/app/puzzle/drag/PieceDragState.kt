package app.puzzle.drag

class PieceDragState(val itemSource: ItemState, touchX: Float, touchY: Float) {
    val originX = itemSource.item.offsetX
    val originY = itemSource.item.offsetY
    /**
     * Touch point relative to the piece origin, so touch 120 and origin 100 give 20.
     */
    val offsetX: Float = touchX - originX
    val offsetY: Float = touchY - originY

    init {
        itemSource.item.inProcessing = true
    }
}
