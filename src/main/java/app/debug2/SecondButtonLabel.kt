/*
 * Supplies a Button content label as a RowScope extension: a fixed, centered string at 12 sp and
 * medium weight.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object SecondButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        // The style sets no color, so the text takes the surrounding content color, which Button
        // supplies for its content.
        Text(
            text = "钻石 +10",
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            ),
            textAlign = TextAlign.Center
        )
    }
}
