package jigsaw.startup

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vjsq_2
import dispatch.DispatcherProvider
import events.LinkEventFlow
import flow.CloseVisibilityStateFactory

suspend fun LinkEventFlow<Any>.collectContextEvents(context: Context) {
    // Each event goes to a vjsq_2 built with this context, which stays held while collection runs.
    CloseVisibilityStateFactory.withDispatcher(
        CloseVisibilityStateFactory.flowOf(this),
        DispatcherProvider.dispatcher
    ).collect(vjsq_2(context, 10))
}
