/*
 * Serves as the body of a DisposableEffect. Each run points the tracker's listener at a
 * PlayTimerCallback over onTimerEffect and adds a PlayLifecycleObserver to the owner's lifecycle.
 * It then returns a DialogDismissEffect that holds that same observer, tipController and detail
 * for disposal.
 */
package app.jigsaw.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import ads.stats.LifecycleScopedTrackers
import app.puzzle.drag.PieceDragController
import app.puzzle.ui.TipController
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * 注册游戏界面的生命周期观察者
 */
class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val onTimerEffect: MutableState<Boolean>,
    private val jigsawDetail: JigsawDetail,
    private val tipController: TipController,
    private val dragController: PieceDragController?,
    private val showStopBtn: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // lazyInstance may return null, and in that case no listener is set.
        LifecycleScopedTrackers.lazyInstance()?.listener = PlayTimerCallback(onTimerEffect)
        val playLifecycleObserver =
                PlayLifecycleObserver(
                        jigsawDetail,
                        tipController,
                        dragController,
                        showStopBtn
                )
        // A Lifecycle replays past events to a newly added observer. Adding it while resumed
        // therefore calls onCreate, onStart and onResume at once, and onCreate resets the session
        // stats.
        owner.lifecycle.addObserver(playLifecycleObserver)
        return DialogDismissEffect(owner, playLifecycleObserver, tipController, jigsawDetail)
    }
}
