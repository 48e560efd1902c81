/*
 * Passes the UI events emitted by the collection list view model to a UiEventCollector built from
 * the shared load-state holder and paging controller, suspending while it collects.
 */
package app.collection3

import app.home.UiEventCollector
import app.elriren.PagingController
import app.loadstate.LoadStateHolder

class CollectFlowLambda(
    private val viewModel: CollectionListViewModel,
    private val listState: LoadStateHolder,
    private val pageState: PagingController
) {
    suspend operator fun invoke() {
        viewModel.uiEventEmitter.collect(
            UiEventCollector(listState, pageState, 3)
        )
    }
}
