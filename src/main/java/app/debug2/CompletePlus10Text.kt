/*
 * Renders a fixed, centered white label at 12sp and weight W500; the RowScope receiver lets it sit
 * directly in a Row slot such as a Button's content lambda.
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
internal fun RowScope.CompletePlus10Text() {
    // With no modifier the text wraps its own width, so Center alignment only matters across
    // wrapped lines.
    Text(
        text = "完+10",
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            color = Color.White
        ),
        textAlign = TextAlign.Center
    )
}
