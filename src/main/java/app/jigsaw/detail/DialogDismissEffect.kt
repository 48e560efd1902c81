package app.jigsaw.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.jigsaw.stats.GameStats
import app.puzzle.ui.TipController
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * What LifecycleObserverEffect hands back: when the play screen leaves, its lifecycle observer is
 * removed, the tips stop, and the session's play time on [detail] is stored (GameStats.onPicClosed).
 */
class DialogDismissEffect(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val tipController: TipController,
    private val detail: JigsawDetail
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        tipController.pause()
        GameStats.onPicClosed()
    }
}
