package app.debug2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.guide.debug.DebugLogger
import app.host.DebugRoute
import app.host.JigsawRouter
import app.navigation.navigate

/**
 * The debug entry drawn over every screen (last child of the root box, NavHostContent). It shows
 * only while debug mode is on (DebugLogger.debugEnabled, set once the password gate is passed):
 * a small "DEBUG" tag at the bottom end that runs onClick, or opens the debug panel when onClick
 * is null. With debug mode off it draws nothing, so the screens below get every touch.
 */
@Composable
fun DebugOverlayView(onClick: (() -> Unit)?) {
    val enabled = DebugLogger.debugEnabled.collectAsState()
    if (!enabled.value) return
    Box(Modifier.fillMaxSize().navigationBarsPadding()) {
        Text(
            text = "DEBUG",
            color = Color.White,
            fontSize = 10.sp,
            modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp)
                .background(Color(0x99FF0000), RoundedCornerShape(4.dp))
                .clickable { onClick?.invoke() ?: JigsawRouter.navigate(DebugRoute.instance.route) }
                .padding(horizontal = 6.dp, vertical = 2.dp)
        )
    }
}
