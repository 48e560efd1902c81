package app.home

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.renleria.puzzle.data.model.LibraryDetail
import zaltavo.GuideController
import app.ui.compose.StateMapper
import androidx.compose.ui.Modifier

class LibraryGridItemContent(
    private val bounds: Rect,
    private val selectedIndex: MutableIntState,
    private val isSelectionEnabled: State<Boolean>,
    private val details: State<List<LibraryDetail>>,
    private val callbacks: GuideController,
) {

    /** Grid cell for the detail at [index]; its location is stored 1-based. */
    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        // Throws if index is outside the current details list.
        val currentDetail = details.value[index]
        // Written on every recomposition; index 0 is stored as 1.
        currentDetail.location = index + 1
        // When selection is disabled, no cell is focused, whatever selectedIndex holds.
        val isFocused = isSelectionEnabled.value && index == selectedIndex.intValue
        // No keys, so each cell keeps one callback while it stays composed.
        val onItemEvent = remember {
            val openDetail = StateMapper(7);
            { detail: LibraryDetail -> openDetail(detail); Unit }
        }
        LibraryItem(
            Modifier,
            currentDetail,
            isFocused,
            callbacks,
            bounds,
            onItemEvent
        )
    }

}
