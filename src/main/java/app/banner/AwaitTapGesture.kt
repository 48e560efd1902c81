/*
 * Hides the guide on a press and shows it again once awaitPointerRelease returns; with a null
 * controller it only waits.
 */
package app.banner

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import gestures.awaitPointerRelease
import zaltavo.GuideController

internal suspend fun AwaitPointerEventScope.awaitTapGesture(callbacks: GuideController?) {
    // The Initial pass with requireUnconsumed false sees the press even if a child has already
    // consumed it.
    awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    callbacks?.dismiss()
    awaitPointerRelease()
    callbacks?.show()
}
