/*
 * Draws a bold dark-grey label centred in the enclosing Box, with a right-pointing arrow pinned to
 * the end edge, giving the look of a tappable row. It keeps no state and handles no clicks itself.
 */
package app.debug2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun BoxScope.AdVersionLabel() {
    Text("查看广告版本",
        modifier = Modifier.align(Alignment.Center),
        style = TextStyle(
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.W700
        )
    )
    // The auto-mirrored arrow flips in right-to-left layouts. The null content description leaves
    // it out of accessibility announcements, since the text already names the row.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterEnd)
    )
}
