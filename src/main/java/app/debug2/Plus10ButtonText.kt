/*
 * Shows a fixed white label, centered, at 12sp and weight W500; being a RowScope extension, it
 * fits a Button's content slot directly.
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
internal fun RowScope.Plus10ButtonText() {
    Text(
        text = "使用+10",
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            color = Color.White
        ),
        textAlign = TextAlign.Center
    )
}
