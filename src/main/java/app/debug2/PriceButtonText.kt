/*
 * Shows a fixed price caption in white 12sp semibold inside a Row. The amount and currency sign
 * are literal text, with no number or currency formatting, so changing the price means editing
 * this string.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.PriceButtonText() {

    Text(
        "+ 0.01$",
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
            color = Color(0xFFFFFFFF)
        )
    )
}
