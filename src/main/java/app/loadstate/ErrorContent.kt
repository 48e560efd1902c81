/*
 * Builds the error slot for LoadingContainer: a composable lambda that centers EmptyState with the
 * retry string and a retry action. The action is remembered per state and onRetry, so
 * recomposition reuses it.
 */
package app.loadstate

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.AppResources
import app.ui.compose.EmptyJigsawPlaceholder.EmptyState

/** Centered placeholder with the retry text and a retry action. */
fun ErrorContent(
    state: LoadStateHolder,
    onRetry: () -> Unit,
): @Composable BoxScope.() -> Unit = {
    val retry = AppResources.StringIds.retry
    val modifier = Modifier
        .align(Alignment.Center)
        .wrapContentSize()
    val retryAction = remember(state, onRetry) {
        {
            // Switches the holder back to Loading before retrying, so LoadingContainer recomposes
            // for the Loading state.
            state.state.value = LoadState.Loading
            onRetry()
        }
    }
    EmptyState(modifier, retry, retryAction)
}
