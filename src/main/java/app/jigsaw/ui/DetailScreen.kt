/*
 * Renders the screen shown for a finished jigsaw. If there is no detail or no thumbnail URL, it
 * shows only the top bar. Otherwise it takes the activity-scoped PuzzleDetailViewModel and keeps
 * several visibility flags. Three LaunchedEffects keyed on the detail drive their timing:
 * runRewardAnimation, showContentPre turning true after 1020 ms, and showContent turning true
 * after 1500 ms. JigsawCompleteContent reads those flags inside a full-screen box painted with the
 * theme background. Back presses are swallowed while the overlay flag is set and the content has
 * not yet appeared.
 */
package app.jigsaw.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.coins.PuzzleDetailViewModel
import app.ui.TopBar
import app.ui.compose.AlignedBox
import app.ui.compose.Content
import torlerix.ThemeRegistry
import com.renleria.puzzle.data.model.JigsawDetail
import kotlinx.coroutines.delay

@Composable
fun DetailScreen(detailProvider: () -> JigsawDetail?) {
    val detail = detailProvider() ?: run {
        TopBar(false)
        return
    }
    if (detail.bean.thumbUrl.isNullOrEmpty()) {
        TopBar(false)
        return
    }

    // The cast throws if the composition is not hosted directly by a ComponentActivity. The view
    // model is scoped to that activity, so other screens using the same owner get the same
    // instance.
    val activity = LocalContext.current as ComponentActivity
    val viewModel: PuzzleDetailViewModel = androidx.lifecycle.viewmodel.compose.viewModel(activity)
    // Animation and visibility flags
    val showBgPre = remember { mutableStateOf(true) }
    val showBg = remember { mutableFloatStateOf(0f) }
    val showContentPre = remember { mutableStateOf(false) }
    val showContent = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }

    // LaunchedEffect: reward animation trigger. The overlay (showBgPre) hides, the controls fade in
    // with showBg, the finished level's coins go to the reward layer, then showContent is set.
    LaunchedEffect(detail) {
        // Keying on detail restarts this effect, and cancels the running one, whenever a different
        // detail object arrives.
        runRewardAnimation(showBgPre, detail, viewModel, showError, showContent, showBg)
    }

    // LaunchedEffect: delayed content flag
    LaunchedEffect(detail) { DelayedStateSetter(showContentPre) }

    // LaunchedEffect: content delay
    LaunchedEffect(detail) { delay(1500); showContent.value = true }

    DisposableEffect(Unit) {
        onDispose { }
    }

    Content {
        // Blocks back navigation while the reveal animation runs
        BackHandler(enabled = showBgPre.value && !showContent.value) { }
    }

    val theme = ThemeRegistry.selectedTheme()
    val c = theme.colors
    // Color(ULong) reads the number as Compose's packed color value, not as an ARGB int.
    AlignedBox(
        modifier = Modifier.fillMaxSize().background(Color(c.background.toULong()), RectangleShape),
        content = { JigsawCompleteContent(theme, detail, viewModel, showBgPre, showBg, showContent) },
    )
}
