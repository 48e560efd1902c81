package obtenix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import teltemex.InfoItem
import teltemex.AdWrapper as ItemStatus

class PuzzleViewModelFactory(
    val myInfo: InfoItem
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored. The factory always builds a PuzzleListViewModel, flagged by whether the
     * item is Finished.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val isFinished = myInfo.type == ItemStatus.Finished
        return PuzzleListViewModel(isFinished) as T
    }
}
