/*
 * Keeps one RowScope composable lambda, usable as Button content, that draws "+ 10 Min" as bold,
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

object Bonus10MinLabel {
    /**
     * The lambda is built once with the object, and its color is fixed to opaque white rather than
     * taken from the surrounding content color.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "+ 10 Min",
            fontSize = 12.sp,
            color = Color(0xFFFFFFFF),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
