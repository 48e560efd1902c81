/*
 * Builds layout callbacks for a GuideController: one copies a node's root-relative bounds into it,
 * the other hands its disposal to ReleaseWrapper; a null controller makes the bounds callback do
 * nothing.
 */
package app.jigsaw.action

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import app.guide.ui2.GuideController

/**
 * 获取布局的 Bounds，并设置给 [target]。
 */
internal fun BoundsCallback(target: GuideController?): (LayoutCoordinates) -> Unit = { coordinates ->
    target?.apply {
        // Bounds are in root coordinates, so left and top are offsets from the root layout, not
        // from the parent.
        val bound = coordinates.boundsInRoot()
        val width = bound.width
        val height = bound.height
        this.targetLeft = bound.left
        this.targetTop = bound.top
        this.targetWidth = width
        this.targetHeight = height
    }
}

/**
 * 为 [target] 挂载副作用，返回由 [ReleaseWrapper] 处理的销毁结果。
 */
internal fun ReleaseEffect(target: GuideController?): DisposableEffectScope.() -> DisposableEffectResult = {
    ReleaseWrapper(target, 0)
}
