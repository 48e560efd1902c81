/*
 * Holds the Compose state that drives the guide finger. The offset starts at zero, the alpha at 0
 * (hidden), the uniform scale at 1, and the resource at the normal finger drawable.
 */
package app.guide.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

import com.renleria.puzzle.R

data class SelectGuideParams(
    @JvmField val fingerOffset: MutableState<Offset> = mutableStateOf(Offset.Zero),
    @JvmField val fingerAlpha: MutableState<Float> = mutableFloatStateOf(0f),
    @JvmField val fingerScale: MutableState<Float> = mutableFloatStateOf(1f),
    val fingerRes: MutableIntState = mutableIntStateOf(R.drawable.guide_finger_normal)
)
