/*
 * Keeps one RowScope composable lambda, usable as Button content, that draws "激+10" as bold,
 * centered, white 12sp text.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object Boost10Label {
    /**
     * The lambda is initialized once with the object, so each use passes the same instance.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "激+10",
            fontSize = 12.sp,
            color = Color(0xFFFFFFFF),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
