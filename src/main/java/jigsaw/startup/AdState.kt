package jigsaw.startup

import kotlinx.coroutines.flow.FlowCollector

/** Collects NavEffects.puzzleEvents: each event is a puzzle uuid, loaded and then opened. */
object AdState : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        loadJigsaw(value as String, true)
    }
}
