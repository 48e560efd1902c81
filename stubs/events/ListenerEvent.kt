// Stand-in for the ExoPlayer listener-set event
// (ExoPlayer is served, but the app names this type in a package of its own): one event, handed to each
// listener in turn. Only the member the app calls.
package events

fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
