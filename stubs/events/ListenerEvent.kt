// Stand-in for the ExoPlayer listener-set event (not served here): one event, handed to each
// listener in turn. Only the member the app calls.
package events

fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
