/*
 * Draws a white, centred 12sp semibold caption inside a Row. Its explicit colour ignores the
 * inherited content colour, so it relies on a dark button background behind it for contrast.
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
fun RowScope.UseBonusButtonText() {

    Text(
        "使用+1",
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
            color = Color(0xFFFFFFFF)
        )
    )
}
