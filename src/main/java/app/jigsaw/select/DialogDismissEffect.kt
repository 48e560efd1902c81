package app.jigsaw.select

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

/**
 * Scrolls the list to the index held by [indexRef].
 */
suspend fun DialogDismissEffect(
    listState: LazyListState,
    indexRef: Ref.IntRef
) {
    // The index is read when this runs, so writes to the ref made before then take effect.
    listState.scrollToItem(indexRef.element)
}
