/*
 * Splash entry point: gets the activity-scoped MainViewModel, turns its collected UI state into
 * loading and retry flags, and wraps the splash content in an AnimatedVisibility driven by
 * splashVisible, which fades out over one second when the flag turns false.
 */
@file:JvmName("SplashScreen")

package splash

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.home.events.UiState
import app.host.MainViewModel

@Composable
fun showSplash(
    splashVisible: State<Boolean>
)
{
        // The composition's context must be a ComponentActivity; any other context makes this cast
        // throw ClassCastException.
        val activity = LocalContext.current as ComponentActivity

        // Shared across Splash + MainMenu
        val viewModel: MainViewModel = viewModel(viewModelStoreOwner = activity)


        val state by viewModel.currentState.collectAsStateWithLifecycle()

            // derivedStateOf reads state through the delegate, so it tracks the collected flow;
            // remember keeps one derived object, and readers recompose only when the Boolean
            // flips.
            val loadingVisible = remember {
                derivedStateOf { state.state == UiState.Loading }
            }

            val showRetry = remember { derivedStateOf { state.state == UiState.Error } }


        val modifier = Modifier.fillMaxSize()

        AnimatedVisibility(
            visible = ( splashVisible.value ),
            exit = fadeOut(animationSpec = tween(1000)),
            modifier = modifier
        ) {

            SplashAnimatedContent(
                viewModel = viewModel,
                loadingVisible = loadingVisible,
                retryVisible = showRetry
            )
        }
}
