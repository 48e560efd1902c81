/*
 * Wraps LoadingContainer, fills its three non-content slots with defaults built from the given
 * state, retry callback and padding, and stretches it to fill the available size.
 */
package app.loadstate

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The slot defaults can read state, onRetry and values only because those parameters are declared
 * before them.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    state: LoadStateHolder,
    onRetry: () -> Unit,
    values: PaddingValues,
    slot1: @Composable BoxScope.() -> Unit = ProgressContent,
    slot2: @Composable BoxScope.() -> Unit = ErrorContent(state = state, onRetry = onRetry),
    slot3: @Composable BoxScope.() -> Unit = PaddedErrorContent(
            padding = values,
            state = state,
            onRetry = onRetry,
        ),
    contentComponentBlock: @Composable BoxScope.() -> Unit,
) {
    // onRetry goes to the loading parameter. slot1 to slot3 map in order to the empty-search,
    // empty-storage and error slots.
    LoadingContainer(
        modifier = modifier.fillMaxSize(),
        state = state,
        loading = onRetry,
        emptySearchContent = slot1,
        emptyStorageContent = slot2,
        errorContent = slot3,
        contentComponentBlock = contentComponentBlock,
    )
}
