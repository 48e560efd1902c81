package app.jigsaw.select

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The carousel wheel's item frame (CarouselItemContent). */
object JigsawComposables {
    /**
     * One wheel-row entry: a frame in [modifier] bordered in [borderColor] (CarouselItemContent
     * blends it from the wheel item colour to the highlight as the entry nears the centre), with
     * [content] drawn centred in it, given the entry, [itemSize] (pixels), [offset] (dp) and 1 for
     * the [selected] entry, 0 otherwise.
     */
    @Composable
    fun WheelItem(
        modifier: Modifier,
        info: WheelInfo,
        itemSize: Int,
        offset: Dp,
        borderColor: Color,
        selected: Boolean,
        content: @Composable (WheelInfo, Int, Float, Float) -> Unit,
    ) {
        Box(modifier.border(1.dp, borderColor), contentAlignment = Alignment.Center) {
            content(info, itemSize, offset.value, if (selected) 1f else 0f)
        }
    }
}
