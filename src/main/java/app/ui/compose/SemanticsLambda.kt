/*
 * Wraps a block for two callback shapes. Mode 0 ignores the incoming Offset and just runs the
 * block, while other modes publish the block's numeric result as progress-bar semantics.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

class SemanticsLambda(
    val mode: Int,
    val block: () -> Any?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0b0 -> {
                value as Offset
                block()
            }

            else -> {

                value as SemanticsPropertyReceiver
                // The progress is reported on the range 0 to 1 with zero steps, so it is
                // continuous; a block result of 0.25 exposes a bar that is a quarter full.
                value.progressBarRangeInfo = ProgressBarRangeInfo((block() as Number).toFloat(), 0f..1f, 0b0)
            }
        }
    }
}
