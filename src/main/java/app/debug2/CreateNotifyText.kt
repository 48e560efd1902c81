/*
 * Renders a fixed centered label at 16sp and weight W500 with no color set, so Material3 Text
 * takes the surrounding content color, such as a Button's.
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
internal fun RowScope.CreateNotifyText() {
    Text(
        text = "创建通知消息",
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W500
        ),
        textAlign = TextAlign.Center
    )
}
