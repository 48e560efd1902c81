/*
 * Places the splash elements inside a ConstraintLayout scope supplied by the caller. Children are
 * emitted in draw order: a cropped full-size background, the centered logo, then the retry button
 * and pulsing-bar loader, each added only while its State flag is true. Reading those flags here
 * makes this composable recompose when they change.
 */
package splash

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.unit.DpSize
import app.home.events.LoadInit
import app.ui.compose.Content
import selletor.drawPulsingBars
import theme.AppColors
import app.ui.compose.ResourceImage
import app.ui.compose.StyledPuzzleButton
import app.host.MainViewModel
import app.resources.DimenIds
import app.resources.ResourceIds
import app.resources.StringIds

@Composable
fun SplashLayoutContent(
    layoutScope: ConstraintLayoutScope,
    viewModel: MainViewModel,
    retryVisible: State<Boolean>,
    loadingVisible: State<Boolean>,
) {
    with(layoutScope) {
        // References are created on every composition, even when the retry or loader branch is
        // skipped.
        val (logo, loader, retry) = createRefs()

        // Drawn first and left unconstrained, so it sits beneath everything else and fills the
        // layout.
        ResourceImage(
            imageResId = ResourceIds.splash_bg,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        ResourceImage(
            imageResId = ResourceIds.splash_screen_logo,
            modifier = Modifier
                .width( dimensionResource(DimenIds.splash_logo_width) )
                .height( dimensionResource(DimenIds.splash_logo_height) )
                .constrainAs( logo, LogoConstraints ),
            contentScale = ContentScale.Fit
        )

        // The retry button sits horizontally centered above the parent's bottom edge; a click
        // sends a fresh LoadInit intent to the shared view model.
        if (retryVisible.value) {
            StyledPuzzleButton(
                modifier = Modifier
                    .constrainAs(
                        retry,
                        ConstrainBottomMargin(
                            margin = dimensionResource(DimenIds.splash_retry_button_margin_bottom)
                        )
                    )
                    .width(  dimensionResource(DimenIds.splash_retry_button_width)  )
                    .height(  dimensionResource(DimenIds.default_button_height)  ),
                labelResId = StringIds.retry,
                onClick = { viewModel.onIntent(LoadInit()) }
            )
        }

        // The loader also anchors to the parent's bottom. SplashScreen derives this flag from
        // state Loading and the retry flag from state Error, so the two are never shown at once.
        if (loadingVisible.value) {
            // Dimensions are resolved here, outside the Content lambda, and captured by it; the
            // same size feeds both the modifier and the DpSize.
            val loadingSize = dimensionResource(DimenIds.splash_loading_size)
            val loadingMarginBottom = dimensionResource(DimenIds.splash_loading_margin_bottom)
            Content {
                drawPulsingBars(
                    modifier = Modifier
                        .size(loadingSize)
                        .constrainAs(loader, ConstrainTopMargin(
                            margin = loadingMarginBottom
                        ) ),
                    size = DpSize(loadingSize, loadingSize),
                    barColor = AppColors.loaderColor
                )
            }
        }
    }
}
