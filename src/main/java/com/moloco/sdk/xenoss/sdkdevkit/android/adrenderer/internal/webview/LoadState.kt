/*
 * Wraps a suspend block, run in a coroutine scope, that ties a Compose boolean state to the
 * hhboudin_2 held in index.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StateFlowCollector
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.StateReadLambda
import f2jpjn4.hhboudin_2
import kotlinx.coroutines.CoroutineScope

// Pushes every change of the compose state into the flow.
internal class LoadState(
    @JvmField val property: MutableState<Boolean>,
    @JvmField val index: hhboudin_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // StateReadLambda reads property inside snapshotFlow, so a value is emitted after each
        // snapshot change of it. StateFlowCollector receives those values together with index.
        SnapshotStateKt.snapshotFlow(StateReadLambda(this.property, 2))
            .collect(StateFlowCollector(this.index, 3))
    }
}
