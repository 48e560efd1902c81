/*
 * Applies one animation frame as a linear move, writing the interpolated x and y into shared
 * FloatRefs, moving the item and refreshing its bounds.
 */
package app.puzzle.drag

import kotlin.jvm.internal.Ref

class OffsetUpdater(
    private val currentX: Ref.FloatRef,
    private val x: Int,
    private val dX: Int,
    private val currentY: Ref.FloatRef,
    private val y: Int,
    private val dY: Int,
    private val itemState: ItemState
) : (Float) -> Unit {
    override fun invoke(float: Float) {
        // Example: x=10, dX=30, t=0.5 gives 25.0, which is truncated to 25 for updateOffset.
        currentX.element = x + (dX * float)
        currentY.element = y + (dY * float)
        itemState.item.updateOffset(
            currentX.element.toInt(),
            currentY.element.toInt()
        )
        itemState.updateBounds()
    }

}
