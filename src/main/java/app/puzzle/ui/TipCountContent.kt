/*
 * Builds the content lambda for an animated text slot showing a tip count string, styled with the
 * grid's hint color and with padding and size from dimension resources.
 */
package app.puzzle.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import theme.AppFonts
import torlerix.GridStateHolder
import app.resources.DimenIds
import app.ui.unit.dpToSp

/**
 * The hint color is converted to ULong and passed to Color's packed-value constructor, so it must
 * already hold a packed Compose color; the text size resource is in dp and goes through dpToSp to
 * become sp.
 */
internal fun tipCountContent(colors: GridStateHolder): @Composable AnimatedContentScope.(String) -> Unit =
    { text ->
        Text(
            text     = text,
            modifier = Modifier.padding(horizontal = dimensionResource(DimenIds.play_top_bar_tips_num_text_padding_horizontal)).wrapContentSize(),
            style    = TextStyle(
                color      = Color(colors.colors.hintColor.toULong()),
                fontSize   = dpToSp(dimensionResource(DimenIds.play_top_bar_tips_num_text_size)),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily
            )
        )
    }
