/*
 * Chooses a label for a bottom button from two flags and draws it as one Text, using the app's
 * button color, medium weight, the main font family and a size read from a dimension resource and
 * converted to sp.
 */
package app.jigsaw.select

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import app.resources.DimenIds
import app.resources.StringIds
import theme.AppColors
import theme.AppFonts
import app.ui.unit.dpToSp

@Composable
fun ButtonTextContent(
    isFinished: Boolean,
    isPlaying: Boolean
) {
    run {
        // When isPlaying is true both branches give the play label, so isFinished only matters
        // when isPlaying is false: finished shows restart and unfinished shows continue.
        val text = if (isFinished) {
            when {
                isPlaying -> stringResource(StringIds.play)
                else -> stringResource(StringIds.restart)
            }
        } else {
            // 未完成：显示开始或继续
            when {
                isPlaying -> stringResource(StringIds.play)
                else -> stringResource(StringIds.continue_text)
            }
        }
        Text(
            text = text,
            color = AppColors.buttonText,
            fontSize = dpToSp(dimensionResource(DimenIds.select_bottom_button_text_size)),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.mainFamily
        )
    }

}
