package app.collection

import app.detail.LoadEvent

/*
 * The collection detail page's intents (CollectionViewModel.handleIntent) and one-shot events
 * (sendEvent, collected by the page). Events with data are app.detail's LoadInitFail,
 * LoadMoreSuccess and UnlockChange.
 */

/** Load the first page: cache first, then the server (first entry). */
object RefreshEvent : LoadEvent()

/** Load the page after the items loaded so far. */
object LoadMoreEvent : LoadEvent()

/** Unlock the collection (the coins were spent by the unlock button's effect). */
object UnlockEvent : LoadEvent()

/** The cached page was shown. */
object ClearEvent : LoadEvent()

/** The first page came from the server (or was loaded before): the list is complete for now. */
object NoMoreEvent : LoadEvent()

/** A page load started. */
object CollectionLoadingAction : LoadEvent()

/** A page load failed. */
object CollectionLoadFailedAction : LoadEvent()

/** The first-page request of the grid's empty/error page (StateCallback 0, LoadCoroutine). */
class LoadIntent private constructor() : LoadEvent() {
    companion object {
        @JvmField
        val LOAD = LoadIntent()
    }
}

/** The retry request of the error page (StateCallback with any other variant). */
class RetryIntent private constructor() : LoadEvent() {
    companion object {
        @JvmField
        val RETRY = RetryIntent()
    }
}
