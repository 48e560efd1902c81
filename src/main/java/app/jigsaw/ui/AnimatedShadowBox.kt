/*
 * Holds one composable lambda, scoped to AnimatedVisibilityScope, that fills its parent with a
 * white rectangle and adds an elevation shadow sized from a dimension resource.
 * JigsawCompleteContent passes it as the content of its fading AnimatedVisibility.
 */
package app.jigsaw.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import app.resources.AppResources
import kotlin.jvm.functions.Function3

internal object AnimatedShadowBox {
    /**
     * The lambda is built once with the object, so every use shares one instance.
     */
    @JvmField
    val instance: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RectangleShape)
                .shadow(elevation = dimensionResource(AppResources.DimenIds.elevation_value))
        )
    }
}
