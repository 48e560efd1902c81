/*
 * Lays out two children so that the second, a background band, is centred under the first and
 * overlaps its bottom edge by half its own height. The band is measured first with the incoming
 * constraints. The first child is then limited to a width no larger than the height left over. The
 * reported size is that width by the first child's height plus half the band's height.
 */
package app.jigsaw.select

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Child order matters: index 0 is the foreground and index 1 is the band, and fewer than two
 * children fails at list access.
 */
object OverlapMeasurePolicy: MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        var width = constraints.maxWidth
        val height = constraints.maxHeight
        var macaronConstraints = constraints

        // 先测量淡灰色背景，获取实际高度
        val backgroundPlaceable = measurables[1].measure(constraints)
        val backgroundHeightPx = backgroundPlaceable.height

        // 马卡龙图片的可用尺寸：容器高度 - 淡灰色高度
        val maxMacaronHeight = height - backgroundHeightPx
        // Example: with a maximum of 1080 wide and 900 high and a band 300 high, the limit is 600,
        // so the first child is measured at exactly 600 wide.
        if (width > maxMacaronHeight) {
            // 限制马卡龙宽度
            macaronConstraints = constraints.copy(
                minWidth = maxMacaronHeight,
                maxWidth = maxMacaronHeight
            )
            width = maxMacaronHeight
        }

        val macaronPlaceable = measurables[0].measure(macaronConstraints)

        val backgroundHalfHeight = backgroundPlaceable.height / 2

        val totalHeight = macaronPlaceable.height + backgroundHalfHeight

        val (surfaceWidth, surfaceHeight) = Pair(width, totalHeight)

        // 马卡龙：左上角
        val macaronX = 0
        val macaronY = 0

        // 淡灰色：相对马卡龙水平居中，底部对齐
        val backgroundX = (macaronPlaceable.width - backgroundPlaceable.width) / 2
        // This is negative when the band is wider than the first child, and the band then extends
        // past both of its sides.
        val backgroundY = macaronPlaceable.height - backgroundHalfHeight

        return layout(surfaceWidth, surfaceHeight) {
            // 放置马卡龙图片（顶部对齐）
            macaronPlaceable.place(macaronX, macaronY)

            // 放置淡灰色背景（底部对齐）
            backgroundPlaceable.place(backgroundX, backgroundY)
        }
    }
}
