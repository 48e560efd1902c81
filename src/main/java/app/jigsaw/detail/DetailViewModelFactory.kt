package app.jigsaw.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.loader.GridSize

/**
 * Factory that creates [PictureGameViewModel] for the given detail and grid size.
 */
class DetailViewModelFactory(
    val detail: JigsawDetail,
    val rowCol: GridSize
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: whatever modelClass is asked for, a PictureGameViewModel is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PictureGameViewModel(detail, rowCol) as T
    }
}
