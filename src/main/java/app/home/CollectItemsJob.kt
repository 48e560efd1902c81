package app.home

import androidx.compose.runtime.snapshotFlow
import com.renleria.puzzle.data.model.LibraryDetail
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vjsq_2
import app.pager.PagerSettings
import app.ui.compose.ActionDispatcher

class CollectItemsJob(
    private val itemsHolder: PagerSettings,
    private val items: MutableList<LibraryDetail?>,
) {

    /** Observes the holder through a snapshot flow and hands every emission to the items collector. */
    suspend fun execute() {
        // Suspends until the calling coroutine is cancelled; snapshotFlow skips a value equal to
        // the previous one.
        snapshotFlow(ActionDispatcher(itemsHolder, 17)).collect(vjsq_2(items, 5))
    }

}
