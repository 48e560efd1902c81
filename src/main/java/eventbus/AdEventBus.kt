package eventbus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import wnke.AdType2

/** Fans out the counted events (ads shown, pictures opened and finished, install days). */
object AdEventBus {
    private val _events = MutableSharedFlow<AdType2>(extraBufferCapacity = 64)
    val events: SharedFlow<AdType2> = _events

    @JvmStatic
    fun post(type: AdType2) {
        _events.tryEmit(type)
    }
}
