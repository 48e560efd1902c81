/*
 * Fills the screen with the splash background colour and hosts a ConstraintLayout whose scope goes
 * to SplashLayoutContent for placing the logo, retry button and loader; the view model and
 * visibility flags pass straight through.
 */
package splash

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.constraintlayout.compose.ConstraintLayout
import app.host.MainViewModel
import nordarel.clickableDefault
import theme.AppColors

@Composable
fun AnimatedVisibilityScope.SplashAnimatedContent(
    viewModel: MainViewModel,
    loadingVisible: State<Boolean>,
    retryVisible: State<Boolean>
) {
    val modifier = Modifier.fillMaxSize().background( AppColors.splashBackground , RectangleShape  )
    // remember keeps one empty lambda across recompositions, so the click modifier gets the same
    // callback object.
    ConstraintLayout(
        modifier = modifier.clickableDefault(remember { {} })
    ) {
        SplashLayoutContent(
            layoutScope = this,
            viewModel = viewModel,
            retryVisible = retryVisible,
            loadingVisible = loadingVisible
        )
    }
}
