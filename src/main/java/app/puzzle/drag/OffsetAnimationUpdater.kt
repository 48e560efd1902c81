/*
 * Serves as a per-frame animation callback that turns a progress value into a
 * start-plus-scaled-delta offset on each axis. It stores that offset in two shared float refs and
 * pushes it to one of two targets, picked by the constructor used.
 */
package app.puzzle.drag

import androidx.compose.animation.core.AnimationScope
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/**
 * Label 0 moves an [ItemState] with a plain float value,
 * label 1 updates a [ContainerDragHandler] from an animation scope.
 */
class OffsetAnimationUpdater private constructor(private val label: Int, private val target: Any, private val offsetX: Ref.FloatRef, private val startX: Float, private val scaleX: Float, private val offsetY: Ref.FloatRef, private val startY: Float, private val scaleY: Float) : (Any) -> Any {

    constructor(target: ContainerDragHandler, offsetX: Ref.FloatRef, startX: Float, scaleX: Float, offsetY: Ref.FloatRef, startY: Float, scaleY: Float) :
        this(1, target, offsetX, startX, scaleX, offsetY, startY, scaleY)

    constructor(offsetX: Ref.FloatRef, startX: Float, scaleX: Float, offsetY: Ref.FloatRef, startY: Float, scaleY: Float, target: ItemState) :
        this(0, target, offsetX, startX, scaleX, offsetY, startY, scaleY)

    override fun invoke(p1: Any): Any {
        when (label) {
            0 -> {
                p1 as Float
                // Linear interpolation per axis: with startX 10, scaleX -10 and progress 0.5,
                // offsetX becomes 5.
                offsetX.element = startX + scaleX * p1
                offsetY.element = startY + scaleY * p1
                val dragBy = Offset(offsetX.element, offsetY.element)
                (target as ItemState).dragBy(dragBy)
                // Unit is returned because the callback's declared type is (Any) -> Any.
                return Unit
            }

            else -> {
                p1 as AnimationScope<Float, *>
                target as ContainerDragHandler
                // The scope is put on the handler before the offset is computed from its value.
                target.animationScope = p1
                offsetX.element = startX + p1.value * scaleX
                offsetY.element = startY + p1.value * scaleY
                // The drag offset is the handler's position minus the animated offset, divided by
                // its scale. For example, position x 100, offset 40 and scale 2 give 30.
                // updateBounds is called only after this new value is in place.
                target.dragOffset = Offset((target.position.x - offsetX.element) / target.scale, (target.position.y - offsetY.element) / target.scale)
                target.updateBounds()
                return Unit
            }
        }
    }
}
