/*
 * Draws this Row-scoped button caption, centred at 12sp semibold, with the same styling as the
 * other small reward captions. It sets no colour and inherits the content colour.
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
fun RowScope.ItemRewardButtonText() {

    Text(
        "道具+5",
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W600
        )
    )
}
