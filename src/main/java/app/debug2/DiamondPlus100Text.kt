/*
 * Renders a fixed centered label at 12sp and weight W500; unlike the white labels alongside it, no
 * color is set, so it uses the surrounding content color.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.DiamondPlus100Text() {
    Text(
        text = "钻石+100",
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W500
        ),
        textAlign = TextAlign.Center
    )
}
