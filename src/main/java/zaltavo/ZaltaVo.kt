package zaltavo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.resources.AppResources
import app.ui.compose.ResourceImage
import app.ui.offset.OverlayAction

object ZaltaVo {
    @Composable
    fun Content(
        params: ZaltaVoParams?,
    ) {
        // A null params draws nothing, so passing null hides the guide.
        if (params == null) return

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            ResourceImage(
                imageResId = params.fingerRes.intValue,
                modifier = Modifier
                    .size(dimensionResource(AppResources.DimenIds.guide_finger_size))
                    .graphicsLayer(remember(params) { OverlayAction(params, 15) }),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
