/*
 * Repeats awaitTapGesture once for every gesture until the pointer input block is cancelled.
 */
package app.banner

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import zaltavo.GuideController

internal suspend fun PointerInputScope.eachGestureHandler(callbacks: GuideController?) {
    awaitEachGesture {
        awaitTapGesture(callbacks)
    }
}
