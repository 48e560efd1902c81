package events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * An event flow for the navigation effects (NavEffects): a shared flow that replays its latest
 * events to a new collector and drops the oldest when its buffer is full, so emitting never
 * suspends. value is the latest event; setting it emits (null clears a handled event).
 */
class LinkEventFlow<T>(
    replay: Int,
    extraBufferCapacity: Int,
    onBufferOverflow: BufferOverflow,
) : MutableSharedFlow<T> by MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) {

    @Suppress("UNCHECKED_CAST")
    var value: T?
        get() = replayCache.lastOrNull()
        set(value) {
            tryEmit(value as T)
        }
}
