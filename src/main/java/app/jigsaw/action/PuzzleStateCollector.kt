package app.jigsaw.action

import androidx.compose.runtime.MutableState

/**
 * 状态收集器。
 *
 * 从 ViewModel 的 uiEventEmitter 收集事件并交给 [StateEventCollector] 处理。
 *
 * @param viewModel 要收集状态的 ViewModel
 * @param stateHolder 状态持有者
 */
class PuzzleStateCollector(
    val viewModel: JigsawPuzzleViewModel,
    val stateHolder: MutableState<Any?>
) {

    /**
     * 开始收集状态。
     */
    suspend fun collectState() {
        // Suspends while collecting. Each event goes to StateEventCollector, which is given
        // stateHolder.
        viewModel.uiEventEmitter.collect(StateEventCollector(stateHolder, 0))
    }
}
