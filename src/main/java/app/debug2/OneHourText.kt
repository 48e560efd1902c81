/*
 * Renders the fixed label "+ 1 Hour", centered in white at 12sp and weight W500, for use inside a
 * Row slot such as a Button's content.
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
internal fun RowScope.OneHourText() {
    Text(
        text = "+ 1 Hour",
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            color = Color.White
        ),
        textAlign = TextAlign.Center
    )
}
