/*
 * Keeps one RowScope composable lambda, usable as Button content, that draws "道具+100" as bold,
 * centered 12sp text.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object Bonus100Label {
    /**
     * No color is passed, so the text takes the surrounding content color instead of a fixed
     * white.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "道具+100",
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
