package jigsaw.startup

import androidx.navigation.NavHostController
import dispatch.DispatcherProvider
import events.LinkEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.host.PieceState
import app.coroutines.DeepLinkEmitter

suspend fun LinkEventFlow<Any>.collectNavEvents(navController: NavHostController) {
    // Events go to a DeepLinkEmitter bound to this navController, so a new controller needs a new
    // collection.
    // The events are the routes to open (PieceState), or null once handled.
    @Suppress("UNCHECKED_CAST")
    ((this as Flow<PieceState?>).flowOn(DispatcherProvider.dispatcher)).collect(DeepLinkEmitter(navController, 1))
}
