/*
 * Draws the badge's count as one Text, with its padding and font size from dimension resources;
 * dpToSp converts the size from dp to sp.
 */
package app.puzzle.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.resources.DimenIds
import app.ui.unit.dpToSp
import torlerix.GridStateHolder

/** The hint count on the tips button's badge, in the theme's text colour. */
@Composable
fun TopBarCounter(resources: GridStateHolder, text: String) {
    // toULong turns textColor into the packed ULong value that the Color constructor takes.
    Text(
        text,
        modifier = Modifier.padding(horizontal = dimensionResource(DimenIds.play_top_bar_tips_num_text_padding_horizontal)),
        color = Color(resources.colors.textColor.toULong()),
        fontSize = dpToSp(dimensionResource(DimenIds.play_top_bar_tips_num_text_size)),
    )
}
