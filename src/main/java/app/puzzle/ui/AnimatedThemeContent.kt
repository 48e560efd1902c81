/*
 * Fills its container with a black box at half opacity, dimming whatever lies beneath; it is typed
 * as an AnimatedVisibilityScope extension so it can be passed straight in as AnimatedVisibility
 * content.
 */
package app.puzzle.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose.AlignedBox

internal val AnimatedThemeContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    AlignedBox(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFF000000).copy(alpha = 0.5f))
        )
    }
}
