package app.coins.anim

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import garrarex.EffectParamRegistry
import garrarex.Scene

/**
 * 记录组件在窗口中的位置：mode 为 0 时只记录位置，否则连同尺寸一起记录
 */
class PositionRecorder(
    val flipHorizontal: Boolean,
    val scene: Scene,
    val mode: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Mode 0 stores only the offset in paramCache; any other mode also stores the size.
        // Nothing is recorded unless flipHorizontal is true.
        when (mode) {
            0 -> {
                if (flipHorizontal) {
                    EffectParamRegistry.paramCache[scene] = coordinates.localToRoot(Offset.Zero)
                }
            }
            else -> {
                if (flipHorizontal) {
                    EffectParamRegistry.updatePosition(scene, coordinates.localToRoot(Offset.Zero), coordinates.size)
                }
            }
        }
    }
}
