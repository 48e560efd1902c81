/*
 * Supplies a Button content label as a RowScope extension: a fixed, centered string in white, 12
 * sp and medium weight.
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

object FirstButtonLabel {
    /**
     * Being a member extension, this needs both this object and a RowScope receiver, such as the
     * one Button gives its content.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "激+1",
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            ),
            textAlign = TextAlign.Center
        )
    }
}
