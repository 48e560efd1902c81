/*
 * Sends the view model's UI events into a UiEventCollector built over the load-state holder and
 * paging controller, and suspends while they are collected.
 */
package app.collection2

import app.elriren.PagingController
import app.home.UiEventCollector
import kotlinx.coroutines.CoroutineScope
import app.loadstate.LoadStateHolder

class CollectionFlowCollector(
    private val viewModel: CollectionViewModel,
    private val stateHolder: LoadStateHolder,
    private val bottomBar: PagingController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.uiEventEmitter.collect(UiEventCollector(stateHolder, bottomBar, 2))
    }
}
