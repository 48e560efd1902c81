/*
 * Suspends while collecting the view model's UI event emitter with a UiEventCollector built from
 * the load-state holder and the paging controller.
 */
package obtenix

import app.elriren.PagingController
import app.home.UiEventCollector
import app.loadstate.LoadStateHolder

class CollectEventsFunction(
    val viewModel: PuzzleListViewModel,
    val source: LoadStateHolder,
    val target: PagingController,
) {

    suspend fun invoke() {
        viewModel.uiEventEmitter.collect(UiEventCollector(source, target, 1))
    }

}
