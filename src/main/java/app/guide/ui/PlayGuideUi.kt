/*
 * Draws one play-guide step from a PlayGuideItem. The piece image sits in a Box that a graphics
 * layer moves and scales, and a finger image follows at the same translation plus its own offset,
 * alpha and scale. All values are read inside graphicsLayer blocks, so changes to the item's
 * states apply at the layer stage.
 */
package app.guide.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.resources.DimenIds
import app.resources.ResourceIds
import app.ui.compose.ResourceImage
import app.window.WindowUtils

object PlayGuideUi {

    @Composable
    fun PlayGuide(guideItem: MutableState<PlayGuideItem?>) {
        // Nothing is drawn while the holder is empty.
        val state = guideItem.value ?: return
        val piece = state.pieceItem
        Box(
            modifier = Modifier
                .wrapContentSize()
                .graphicsLayer {
                    translationX = state.translate.value.x
                    translationY = state.translate.value.y
                    scaleX = state.scale.x
                    scaleY = state.scale.y
                    // With the pivot at the top-left, translate marks the piece's top-left corner
                    // and scaling grows it to the right and down.
                    transformOrigin = TransformOrigin(0f, 0f)
                },
        ) {
            // sWidth and sHeight are divided by WindowUtils.fontScale before becoming dp, so
            // sWidth 300 with fontScale 1.5 gives 200.dp.
            Image(
                bitmap = piece.image,
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = (piece.sWidth / WindowUtils.fontScale).dp,
                        height = (piece.sHeight / WindowUtils.fontScale).dp
                    )
            )
        }
        ResourceImage(
            imageResId = ResourceIds.guide_finger_normal,
            modifier = Modifier
                .size(dimensionResource(DimenIds.guide_finger_size))
                .graphicsLayer {
                    alpha = state.fingerAlpha.value
                    scaleX = state.fingerScale.value
                    scaleY = state.fingerScale.value
                    // The finger sits outside the Box, so the piece's scale does not apply to it:
                    // translate (100, 50) with fingerOffset (20, 30) puts it at (120, 80).
                    translationX = state.translate.value.x + state.fingerOffset.value.x
                    translationY = state.translate.value.y + state.fingerOffset.value.y
                    transformOrigin = TransformOrigin(0f, 0f)
                },
            contentScale = ContentScale.Fit,
        )
    }

}
