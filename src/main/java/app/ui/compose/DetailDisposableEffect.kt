package app.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail
import app.info.RuntimeState
import kotlin.math.abs
import app.stats.SessionTracker

/**
 * When this detail leaves composition, cancels its pending session work and
 * clears the round state kept for its library category.
 */
class DetailDisposableEffect(
    private val detail: JigsawDetail,
    private val clearOnDispose: Boolean,
) : DisposableEffectResult {

    /**
     * Nothing is cleared unless clearOnDispose is set.
     */
    override fun dispose() {
        if (!clearOnDispose) {
            return
        }
        // Pending work is cancelled even when the round state below is kept.
        SessionTracker.cancelPending(detail)
        val libraryDetail = detail
        if (libraryDetail is LibraryDetail) {
            val category = libraryDetail.category
            // The match ignores case.
            if (category.equals("New", true)) {
                val info = RuntimeState.getRunningInfo()
                // The "New" category keeps its state within ten seconds of the runtime timestamp
                if (abs(System.currentTimeMillis() - info.lastOpenTime) < 10 * 1000L) {
                    return
                }
            }
            val rounds = SessionTracker.categorySessions
            synchronized(rounds) {
                rounds.remove(libraryDetail.category)
            }
            // false is reported only if no round remains for the category after removal.
            if (!SessionTracker.tryMarkReported(category)) {
                SessionTracker.markReported(category, false)
            }
        }
    }
}
