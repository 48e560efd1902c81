package app.host

import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.navigation.NavHostController
import app.animation3.SharedTransitionProviders
import kotlin.jvm.functions.Function3

/**
 * Index 0 provides the shared transition scope to the nav host; any other index builds the
 * SharedTransitionLayout around it.
 */
class SharedTransitionLayoutLambda(private val navController: NavHostController?, private val index: Int) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (index) {
            0 -> {
                val scope = p1 as SharedTransitionScope
                var flags = p3
                // Bits 1-2 are filled in only when the caller left them zero; e.g. p3 = 0 becomes
                // 4 or 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (p2.changed(scope)) 4 else 2)
                }
                // Skips when flags and 0x13 equals 18 (bits 1 and 4 set, bit 0 clear) and
                // p2.skipping is true.
                if ((flags and 0x13) == 18 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    SharedTransitionProviders.ProvideSharedTransitionScope(
                        scope,
                        ComposableLambdaKt.ic2ljr4(-2048811552, AppNavHostLambda(navController), p2),
                        p2,
                        flags and 0xe or 0x30
                    )
                }
            }
            else -> {
                p1 as PaddingValues
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    SharedTransitionLayout(
                        null,
                        ComposableLambdaKt.ic2ljr4(421433702, SharedTransitionLayoutLambda(navController, 0), p2),
                        p2,
                        48
                    )
                }
            }
        }
    }
}
