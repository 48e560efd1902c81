package app.home

/** The page's one-shot events read by collectPageEvents: a message to show, or a request to load the puzzle list again. */
sealed class UiEvent : event.UiEvent {
    /** A short message for the user. */
    data class Tips(val content: String) : UiEvent()

    /** The puzzle list is to be loaded again, whatever its footer state. */
    object Page : UiEvent()
}
