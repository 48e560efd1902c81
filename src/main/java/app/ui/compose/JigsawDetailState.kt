/*
 * Bundles visibility flags and details for a primary and a secondary jigsaw panel, and dismisses
 * the primary one while clearing its session tracking.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail
import app.stats.SessionTracker

class JigsawDetailState(
    val primaryEnabled: Boolean,
    val primaryVisible: MutableState<Boolean>,
    val primaryDetail: JigsawDetail,
    val secondaryState: MutableState<Boolean>,
    val secondaryEnabled: Boolean,
    val secondaryVisible: MutableState<Boolean>,
    val secondaryDetail: JigsawDetail,
) {
    /**
     * Does nothing when primaryEnabled is false. Otherwise it hides the panel and cancels pending
     * tracking for its detail. For a LibraryDetail it also drops that category's session and
     * resets its reported flag.
     */
    fun dismissPrimary() {
        if (this.primaryEnabled) {
            primaryVisible.value = false
            SessionTracker.cancelPending(primaryDetail)
            val detail = primaryDetail
            if (detail is LibraryDetail) {
                val categorySessions = SessionTracker.categorySessions
                // The lock on the shared collection keeps this removal from interleaving with
                // other threads that synchronize on the same object.
                synchronized(categorySessions) { categorySessions.remove(detail.category) }
                SessionTracker.markReported(detail.category, false)
            }
        }
    }
}
