/*
 * Collects a flow and applies each emission according to caseId. Case 1 ignores the UInt value and
 * runs the lambda stored in the state, while other cases write the EffectState.
 */
package app.jigsaw.action

import ads.stats.LifecycleScopedTrackers
import androidx.compose.runtime.MutableState
import app.coins.ResetStateAction
import garrarex.EffectState
import app.util.lazy.UInt
import kotlinx.coroutines.flow.FlowCollector

class StateCollector2(@JvmField val state: MutableState<*>, @JvmField val caseId: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseId) {
            1 -> {
                value as UInt
                (state as MutableState<() -> Unit>).value()
            }
            else -> if ((value as EffectState).show) {
                // A shown effect arriving while the pause observer is displaying goes to
                // ResetStateAction instead of being written now, and hidden effects always apply
                // at once.
                if (LifecycleScopedTrackers.getPauseObserver()?.isDisplaying == true)
                    LifecycleScopedTrackers.getPauseObserver()?.listener = ResetStateAction(state, value)
                else
                    (state as MutableState<EffectState>).value = value
            } else (state as MutableState<EffectState>).value = value
        }
    }
}
