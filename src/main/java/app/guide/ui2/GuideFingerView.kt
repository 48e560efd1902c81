/*
 * Draws the guide finger image over the whole screen, anchored to the top-left corner and moved,
 * faded and scaled by the state in SelectGuideParams. The offset, alpha and scale are read inside
 * graphicsLayer, so their changes update the layer without recomposing. The drawable resource is
 * read during composition.
 */
@file:JvmName("GuideFingerView")
package app.guide.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource

import com.renleria.puzzle.R
import app.ui.compose.ResourceImage

@Composable
fun GuideFinger(
    params: SelectGuideParams?,
) {
    // With null params nothing is emitted, so no finger is drawn.
    if (params == null) return
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The translation is counted in pixels from the Box's top-left corner, because the content
        // is aligned TopStart.
        Modifier.Companion
            .size(dimensionResource(R.dimen.guide_finger_size))
            .graphicsLayer {
                translationX = params.fingerOffset.value.x
                translationY = params.fingerOffset.value.y
                alpha = params.fingerAlpha.value
                scaleX = params.fingerScale.value
                scaleY = params.fingerScale.value
            }.let { modifier ->
                ResourceImage(
                    params.fingerRes.intValue,
                    modifier, ContentScale.Fit
                )
            }
    }
}
