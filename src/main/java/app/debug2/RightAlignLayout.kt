/*
 * Returns a placement block that stacks children upward from the bottom edge at x=0, with the
 * first child lowest. For maxHeight 100 and heights 30 and 20, y is 70 and then 50.
 */
package app.debug2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

fun RightAlignLayout(
    constraints: Constraints, // 布局约束，以最大高度作为起点
    placeables: List<Placeable> // 需要摆放的子组件集合
): Placeable.PlacementScope.() -> Unit = {
    var currentY = constraints.maxHeight // 从最底端开始向上排列
    placeables.forEach { placeable ->
        // 计算每个子组件的上边界（底部对齐关键）
        currentY -= placeable.height
        // place() 在指定位置摆放子组件，靠左对齐（x=0）
        placeable.place(0, currentY)
    }
}
