package app.ui.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input block that calls [onPress] on every tap. */
internal suspend fun PointerInputScope.detectTapGesturesCoroutine(onPress: () -> Unit): Unit =
detectTapGestures(
    onTap = { onPress() },
)
