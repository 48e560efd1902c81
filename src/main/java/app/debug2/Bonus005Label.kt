/*
 * Keeps one composable lambda with a RowScope receiver, which matches a Button's content slot,
 * that draws "+ 0.05$" as bold, centered, white 12sp text.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object Bonus005Label {
    /**
     * The lambda is created once with the object, so every caller shares this one instance.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "+ 0.05$",
            fontSize = 12.sp,
            color = Color(0xFFFFFFFF),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
