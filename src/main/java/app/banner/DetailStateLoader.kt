/*
 * Collects the holder's UI event flow for as long as the calling coroutine runs, passing each
 * event to a kind 0 FlowCollectorImpl that fills the detail and loading states.
 */
package app.banner

import androidx.compose.runtime.MutableState
import app.host.MainViewModel
import com.renleria.puzzle.data.model.JigsawDetail
import kotlinx.coroutines.CoroutineScope

class DetailStateLoader(
    val holder: MainViewModel,
    val detailState: MutableState<JigsawDetail?>,
    val loadingState: MutableState<Boolean>,
    val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        holder.uiEventEmitter
            .collect(FlowCollectorImpl(detailState, loadingState, scope, 0))
    }
}
