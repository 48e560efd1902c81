/*
 * Renders the centred 12sp semibold caption for a button laid out as a Row. No colour is set, so
 * the text takes the content colour supplied by its surroundings.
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
fun RowScope.DiamondRewardButtonText() {

    Text(
        "钻石+1000",
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W600
        )
    )
}
