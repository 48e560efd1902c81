/*
 * Collects the context event stream into a vjsq_2 collector built from the given Context, running
 * upstream work on DispatcherProvider.dispatcher.
 */
package jigsaw.startup

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vjsq_2
import dispatch.DispatcherProvider
import events.LinkEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

suspend fun LinkEventFlow<Any>.collectContextEvents(context: Context) {
    (this as Flow<Any>).flowOn(DispatcherProvider.dispatcher).collect(vjsq_2(context, 10))
}
