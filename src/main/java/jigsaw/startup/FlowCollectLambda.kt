package jigsaw.startup

import dispatch.DispatcherProvider
import events.LinkEventFlow
import flow.CloseVisibilityStateFactory

suspend fun LinkEventFlow<Any>.collectPuzzleEvents() {
    // Suspends until the flow ends or the calling effect is cancelled. Collection runs on
    // DispatcherProvider.dispatcher.
    CloseVisibilityStateFactory.withDispatcher(
        CloseVisibilityStateFactory.flowOf(this),
        DispatcherProvider.dispatcher
    ).collect(AdState)
}
