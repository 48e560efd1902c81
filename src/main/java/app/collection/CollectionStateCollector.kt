/*
 * Forwards every event the view model emits to a FlowCollectorImpl that drives the screen host,
 * paging controller and loading flag. collect() never returns normally; it ends only through
 * cancellation or an exception.
 */
package app.collection

import androidx.compose.runtime.MutableState
import app.banner.FlowCollectorImpl
import app.elriren.PagingController
import app.loadstate.LoadStateHolder as ScreenHost

internal class CollectionStateCollector(
    private val viewModel: CollectionViewModel,
    private val screenHost: ScreenHost,
    private val contentSlot: PagingController,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun collect(): Nothing {
        viewModel.uiEventEmitter.collect(FlowCollectorImpl(screenHost, contentSlot, loadingState))
    }
}
