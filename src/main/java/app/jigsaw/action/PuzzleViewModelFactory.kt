/*
 * Supplies a ViewModelProvider.Factory that builds a JigsawPuzzleViewModel from the held detail.
 */
package app.jigsaw.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * 用 [detail] 构造 [JigsawPuzzleViewModel]。
 */
class PuzzleViewModelFactory(
    val detail: JigsawDetail
) : ViewModelProvider.Factory {
    /**
     * Whatever modelClass is requested, a JigsawPuzzleViewModel is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        JigsawPuzzleViewModel(detail) as T
}
