package garrarex

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * Center uses integer halves: x 10, width 5 gives center x 12.
 */
data class EffectParam(
  val scene: Scene,
  val position: Offset,
  val size: IntSize,
  val flipHorizontal: Boolean
){
    // Center of the area, using integer halves of the size
    @get:JvmName("getCenter")
    val center = Offset((position.x + size.width / 2).toFloat(),(position.y+size.height / 2).toFloat())
}
