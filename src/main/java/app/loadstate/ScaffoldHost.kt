package app.loadstate

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * values is read only by the default slot3; passing a custom slot3 leaves it unused.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    state: LoadStateHolder,
    onRetry: () -> Unit,
    values: PaddingValues,
    slot1: @Composable ColumnScope.() -> Unit = AdState.defaultSlot1,
    slot2: @Composable ColumnScope.() -> Unit = { ErrorContent(state = state, onRetry = onRetry) },
    slot3: @Composable ColumnScope.() -> Unit = {
        PaddedErrorContent(
            padding = values,
            state = state,
            onRetry = onRetry,
        )
    },
    contentComponentBlock: @Composable () -> Unit,
) {
    // fillMaxSize is appended after the caller's modifier, so the container always asks to fill
    // its parent.
    LoadingContainer(
        modifier = modifier.fillMaxSize(),
        state = state,
        onRetry = onRetry,
        slot1 = slot1,
        slot2 = slot2,
        slot3 = slot3,
        content = contentComponentBlock,
    )
}
