package app.tapgesture

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.PI
import kotlin.math.abs

/**
 * One pan / pinch-zoom / rotate gesture, to run under awaitEachGesture. Once the moves pass the
 * touch slop, [onStart] runs and [onGesture] gets every change as (centroid, pan, zoom, rotation),
 * the changes being consumed. When the last pointer lifts [onEnd] runs; when another handler
 * consumed a change first, [onCancel] runs instead. With [panZoomLock], a gesture that passed the
 * slop by panning or zooming reports no rotation.
 */
fun TapGestureHandler(
    panZoomLock: Boolean,
    onCancel: () -> Unit,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit,
    onEnd: () -> Unit,
    onStart: (() -> Unit)?,
): suspend AwaitPointerEventScope.() -> Unit = {
    var rotation = 0f
    var zoom = 1f
    var pan = Offset.Zero
    var pastTouchSlop = false
    var lockedToPanZoom = false
    val touchSlop = viewConfiguration.touchSlop
    awaitFirstDown(requireUnconsumed = false)
    var cancelled: Boolean
    do {
        val event = awaitPointerEvent()
        cancelled = event.changes.any { it.isConsumed }
        if (!cancelled) {
            val zoomChange = event.calculateZoom()
            val rotationChange = event.calculateRotation()
            val panChange = event.calculatePan()
            if (!pastTouchSlop) {
                zoom *= zoomChange
                rotation += rotationChange
                pan += panChange
                val centroidSize = event.calculateCentroidSize(useCurrent = false)
                val zoomMotion = abs(1 - zoom) * centroidSize
                val rotationMotion = abs(rotation * PI.toFloat() * centroidSize / 180f)
                if (zoomMotion > touchSlop || rotationMotion > touchSlop || pan.getDistance() > touchSlop) {
                    pastTouchSlop = true
                    lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
                    onStart?.invoke()
                }
            }
            if (pastTouchSlop) {
                val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
                if (effectiveRotation != 0f || zoomChange != 1f || panChange != Offset.Zero) {
                    onGesture(event.calculateCentroid(useCurrent = false), panChange, zoomChange, effectiveRotation)
                }
                event.changes.forEach { if (it.positionChanged()) it.consume() }
            }
        }
    } while (!cancelled && event.changes.any { it.pressed })
    if (cancelled) onCancel() else onEnd()
}
