package app.launch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppColors

/** The nav host's start screen: blank, under the splash, until the start-up load ends and home replaces it. */
@Composable
fun LaunchScreen() {
    Box(Modifier.fillMaxSize().background(AppColors.splashBackground))
}
