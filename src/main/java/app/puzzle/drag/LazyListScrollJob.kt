/*
 * Jumps the lazy list to its first item, without animating, when invoked.
 */
package app.puzzle.drag

import androidx.compose.foundation.lazy.LazyListState

class LazyListScrollJob(private val state: LazyListState) {
    suspend operator fun invoke() {
        state.scrollToItem(0)
    }
}
