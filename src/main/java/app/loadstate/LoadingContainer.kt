package app.loadstate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

/** Remembers a [LoadStateHolder] that starts in [LoadState.Loading] and survives recreation. */
@Composable
fun rememberLoadState(key: String? = null): LoadStateHolder
{
    val initial = LoadState.Loading
    // On first composition the holder starts with initial; after recreation the holder comes from
    // Saver instead.
    return rememberSaveable(saver = LoadStateHolder.Saver, key = key) { LoadStateHolder(initial) }
}

/**
 * Box that renders the content matching the current state of [state].
 * While showing [emptySearchContent], [loading] is invoked as well.
 */
@Composable
fun LoadingContainer(
    modifier: Modifier = Modifier,
    state: LoadStateHolder,
    loading: () -> Unit,
    emptySearchContent: (@Composable BoxScope.() -> Unit)? = null,
    emptyStorageContent: (@Composable BoxScope.() -> Unit)? = null,
    errorContent: (@Composable BoxScope.() -> Unit)? = null,
    contentComponentBlock: @Composable BoxScope.() -> Unit,
)
{
    Box(modifier = modifier) {
        // Branches follow the declaration order of LoadState.
        when (state.state.value.ordinal)
        {
            // Dispatch is by ordinal, so reordering LoadState entries changes which branch runs,
            // and an ordinal above 3 throws.
            0 -> contentComponentBlock()
            1 -> errorContent?.invoke(this)
            2 ->
            {
                emptySearchContent?.invoke(this)
                // Runs once when this branch enters composition, not on every recomposition
                // while this branch stays selected.
                LaunchedEffect(Unit) { loading() }
            }
            3 -> emptyStorageContent?.invoke(this)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
