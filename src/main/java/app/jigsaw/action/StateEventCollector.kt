package app.jigsaw.action

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes each event a view model emits into [state] (kind 0, the only kind constructed), so a
 * composable reading the state sees the latest event.
 */
class StateEventCollector(private val state: MutableState<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
