/*
 * Renders the caption for the reward-ad button at 16sp, larger than the 12sp captions beside it.
 * It sets no colour, so it inherits the surrounding content colour.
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
fun RowScope.ShowRewardAdButtonText() {

    Text(
        "显示激励广告",
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W600
        )
    )
}
