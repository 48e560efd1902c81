/*
 * Holds the observable state of the guide finger: its offset, its alpha (starting at 0, so it is
 * invisible), its scale (starting at 1) and its image resource id, all read by ZaltaVo.Content.
 */
package zaltavo

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import app.resources.AppResources

data class ZaltaVoParams(
    val fingerOffset: MutableState<Offset> = mutableStateOf(Offset.Zero),
    val fingerAlpha: MutableState<Float> = mutableFloatStateOf(0f),
    val fingerScale: MutableState<Float> = mutableFloatStateOf(1f),
    val fingerRes: MutableIntState = mutableIntStateOf(AppResources.ResourceIds.guide_finger_normal),
)
