package app.jigsaw.select

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

/**
 * Placement block with two modes: places [firstPlaceable] at the origin and a second placeable
 * at ([offsetX], [offsetY]), or centers [firstPlaceable] in an area of [offsetX] by [offsetY]
 * shifted down by a vertical offset.
 */
class PlacementBlock private constructor(
    private val mode: Int,
    private val firstPlaceable: Placeable,
    private val second: Any,
    private val offsetX: Int,
    private val offsetY: Int
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Mode 0: the first placeable goes at the origin and the second at (offsetX, offsetY), drawn
     * in call order.
     */
    constructor(offsetX: Int, offsetY: Int, firstPlaceable: Placeable, placeable: Placeable) :
        this(0, firstPlaceable, placeable, offsetX, offsetY)

    /**
     * Mode 1: the vertical offset is read from the ref each time the block runs, not when it is
     * built.
     */
    constructor(width: Int, placeable: Placeable, height: Int, verticalOffset: Ref.IntRef) :
        this(1, placeable, verticalOffset, width, height)

    override fun invoke(scope: Placeable.PlacementScope) {
        when (mode) {
            0 -> with(scope) {
                firstPlaceable.place(0, 0)
                (second as Placeable).place(offsetX, offsetY, zIndex = 0f)
            }
            else -> with(scope) {
                // Here offsetX and offsetY hold the available width and height
                val x = (offsetX - firstPlaceable.width) / 2
                // Integer division floors the centering; width 100, placeable 41 gives x 29.
                firstPlaceable.place(x, (offsetY - firstPlaceable.height) / 2 + (second as Ref.IntRef).element)
            }
        }
    }
}
