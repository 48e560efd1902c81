/*
 * Forwards the puzzle detail view model's UI events to a handler bound to the collection view
 * model.
 */
package app.collection

import app.coins.PuzzleDetailViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vjsq_2

class CollectCoroutine(
    private val flow: PuzzleDetailViewModel,
    private val viewModel: CollectionViewModel,
) {
    suspend fun run(): Nothing = flow.uiEventEmitter.collect(vjsq_2(viewModel, 7))
}
