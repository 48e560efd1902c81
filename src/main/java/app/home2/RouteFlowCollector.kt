package app.home2

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vjsq_2

import app.host.MainViewModel
import kotlinx.coroutines.CoroutineScope
import app.coins.PuzzleDetailViewModel

/**
 * 收集 MainViewModel 的事件流，交给绑定 PuzzleDetailViewModel 的收集器。
 */
class RouteFlowCollector(
    private val store: MainViewModel,
    private val route: PuzzleDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each event of store.uiEventEmitter goes to the collector that vjsq_2 builds from route with 8.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        store.uiEventEmitter.collect(vjsq_2(route, 8))
    }
}
