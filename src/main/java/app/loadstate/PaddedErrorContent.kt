/*
 * Builds the same retry placeholder as ErrorContent, but it applies the caller's padding first.
 * The placeholder is aligned to the top center instead of the middle, and its retry action is
 * remembered per state and onRetry.
 */
package app.loadstate

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.AppResources
import app.ui.compose.EmptyJigsawPlaceholder.EmptyState

/** Padded placeholder with the retry text and a retry action. */
fun PaddedErrorContent(
    padding: PaddingValues,
    state: LoadStateHolder,
    onRetry: () -> Unit,
): @Composable BoxScope.() -> Unit = {
    val retry = AppResources.StringIds.retry
    val modifier = Modifier
        .padding(padding)
        .align(Alignment.TopCenter)
        .wrapContentSize()
    val retryAction = remember(state, onRetry) {
        {
            // The reset comes before onRetry, so the state already reads Loading while the retry
            // runs.
            state.state.value = LoadState.Loading
            // Nothing here moves the state off Loading again; markSuccess, markEmpty or another
            // write must do it.
            onRetry()
        }
    }
    EmptyState(modifier, retry, retryAction)
}
