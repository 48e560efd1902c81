/*
 * Process-wide store holding each scene's on-screen area, one entry per scene, where later updates
 * replace earlier ones.
 */
package garrarex

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

object EffectParamRegistry {
    private val paramsByScene = mutableMapOf<Scene, EffectParam>()
    fun updatePosition(scene: Scene, topLeft: Offset, size: IntSize) {
        // Keeps the existing entry but always resets flipHorizontal to false.
        paramsByScene[scene] = paramsByScene[scene]?.copy(position = topLeft, size = size, flipHorizontal = false)
            ?: EffectParam(scene, topLeft, size, false)

    }

    val paramCache = hashMapOf<Scene, Offset>()

    /**
     * Missing scenes get a stored zero-position, zero-size placeholder.
     */
    fun getOrCreateParam(scene: Scene): EffectParam {
        paramsByScene[scene]?.let {
            return it
        }
        return EffectParam(
            scene,
            Offset(0f, 0f),
            IntSize.Zero,
            false //Default
        ).also { paramsByScene[scene] = it }
    }
}
