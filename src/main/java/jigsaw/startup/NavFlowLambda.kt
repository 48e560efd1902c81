package jigsaw.startup

import androidx.navigation.NavHostController
import dispatch.DispatcherProvider
import events.LinkEventFlow
import flow.CloseVisibilityStateFactory
import app.coroutines.DeepLinkEmitter

suspend fun LinkEventFlow<Any>.collectNavEvents(navController: NavHostController) {
    // Events go to a DeepLinkEmitter bound to this navController, so a new controller needs a new
    // collection.
    CloseVisibilityStateFactory.withDispatcher(
        CloseVisibilityStateFactory.flowOf(this),
        DispatcherProvider.dispatcher
    ).collect(DeepLinkEmitter(navController, 1))
}
