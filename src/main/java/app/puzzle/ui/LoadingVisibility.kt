/*
 * Shows a centered circular progress spinner across the whole available area while the loading
 * state is true, and fades it out over 500 ms once that state turns false.
 */
@file:JvmName("LoadingVisibility")

package app.puzzle.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

@Composable
fun LoadingIndicator(isLoading: State<Boolean>) {
    // Reading isLoading.value here makes this composable recompose whenever the flag flips, and no
    // enter transition is given, so the default one applies.
    AnimatedVisibility(
        visible = isLoading.value,
        modifier = Modifier.fillMaxSize(),
        exit = fadeOut(tween(500))
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}
