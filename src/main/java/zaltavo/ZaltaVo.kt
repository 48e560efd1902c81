package zaltavo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.resources.AppResources
import app.ui.compose.ResourceImage

/**
 * Draws the guide finger image inside a full-screen box, using the state held in ZaltaVoParams,
 * and draws nothing when params is null. Alpha, scale and offset are read inside the graphicsLayer
 * block, so changes to them update the layer without recomposing this function. Only a change of
 * the image resource, which is read during composition, causes recomposition.
 */
object ZaltaVo {
    @Composable
    fun Content(
        params: ZaltaVoParams?,
    ) {
        if (params == null) return

        Box(
            modifier = Modifier.fillMaxSize(),
            // fingerOffset holds window coordinates of the target item, so it is a translation
            // from the full-screen box's top-left corner.
            contentAlignment = Alignment.TopStart,
        ) {
            ResourceImage(
                imageResId = params.fingerRes.intValue,
                modifier = Modifier
                    .size(dimensionResource(AppResources.DimenIds.guide_finger_size))
                    .graphicsLayer {
                        // The finger's animated alpha, scale and offset, scaled from its top left.
                        alpha = params.fingerAlpha.value
                        scaleX = params.fingerScale.value
                        scaleY = params.fingerScale.value
                        translationX = params.fingerOffset.value.x
                        translationY = params.fingerOffset.value.y
                        // With the pivot at the top-left corner, scaling keeps that corner fixed
                        // at fingerOffset instead of letting the image drift around its center.
                        transformOrigin = TransformOrigin(0f, 0f)
                    },
                contentScale = ContentScale.Fit,
            )
        }
    }
}
