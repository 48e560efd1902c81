/*
 * Declares suspending calls that wait for a press to be released, on top of Density's unit
 * conversions.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

public interface PressGestureScope : Density {

    public suspend fun tryAwaitRelease(): Boolean

    public suspend fun awaitRelease()
}
