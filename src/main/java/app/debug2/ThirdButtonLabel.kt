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

object ThirdButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        // With no color in the style, the text uses the content color provided by the enclosing
        // Button.
        Text(
            text = "道具+50",
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            ),
            textAlign = TextAlign.Center
        )
    }
}
