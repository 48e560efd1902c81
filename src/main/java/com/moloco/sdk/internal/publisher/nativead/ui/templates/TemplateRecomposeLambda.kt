/*
 * Holds the arguments of one AdState.Content call and replays them when Compose restarts that
 * scope.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.serialization.SelfReferenceLambda

// Restarts the template composable with the arguments it was first called with.
class TemplateRecomposeLambda(
    val modifier: Modifier,
    val enabled: Boolean,
    val function: Function0<Unit>,
    val selfReference: SelfReferenceLambda,
    val content: ComposableLambdaImpl,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The incoming flags are ignored, and the stored changed value is reused with bit 0x1 set. So
     * 0x10 becomes 0x11, and a value that already has the bit stays as it is.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        AdState.Content(
            modifier,
            enabled,
            function,
            selfReference,
            content,
            composer,
            changed or 0x1
        )
    }
}
