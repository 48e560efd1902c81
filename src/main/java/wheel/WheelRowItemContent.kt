package wheel

import androidx.compose.runtime.Composable
import app.jigsaw.select.WheelInfo

/**
 * What one wheel-row item draws inside its frame (app.jigsaw.select.JigsawComposables.WheelItem):
 * the entry, its size in pixels, its offset in dp and 1 when it is the selected entry (else 0).
 */
typealias WheelRowItemContent = @Composable (WheelInfo, Int, Float, Float) -> Unit
