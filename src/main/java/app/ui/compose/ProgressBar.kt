/*
 * Draws a thumbnail's progress badge from a lambda that is read once per composition. Every size,
 * padding and text size comes from dimension resources, so the badge's look follows those
 * resources.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.renleria.puzzle.R

/**
 * The progress badge on a puzzle's thumbnail: the finished icon once [progress] reaches 100, else the
 * percentage (0..100) in a rounded pill (the progress_layout dimensions).
 */
@Composable
fun ProgressBar(modifier: Modifier = Modifier, progress: () -> Int) {
    val value = progress()
    // Any value of 100 or more, such as 130, takes the icon branch instead of showing a
    // percentage.
    if (value >= 100) {
        Image(
            painterResource(R.drawable.progress_finished),
            contentDescription = null,
            modifier = modifier.size(dimensionResource(R.dimen.progress_layout_finished_icon_size))
        )
        // Returning early keeps the pill from being drawn under the finished icon.
        return
    }
    // The minimum width keeps a short label such as "5%" from shrinking the pill.
    Box(
        modifier
            .defaultMinSize(minWidth = dimensionResource(R.dimen.progress_layout_min_width))
            .background(Color(0x99000000), RoundedCornerShape(dimensionResource(R.dimen.progress_layout_round_size)))
            .padding(
                horizontal = dimensionResource(R.dimen.progress_layout_padding_horizontal),
                vertical = dimensionResource(R.dimen.progress_layout_padding_vertical)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The dimen is read as dp and only its number is reused as sp, so a 12dp dimen becomes
        // 12.sp.
        Text("$value%", color = Color.White, fontSize = dimensionResource(R.dimen.progress_layout_text_size).value.sp)
    }
}
