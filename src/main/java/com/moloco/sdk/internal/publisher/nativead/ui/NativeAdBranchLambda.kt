/*
 * Runs one of three composable calls on a Composer, chosen by branch, using the single captured
 * value content and a flags word. Branch 0 runs sponsoredLabel with content as a Modifier. Branch
 * 1 runs a wrapped ComposableLambdaImpl. Any other branch passes content as an Activity to
 * tdp0_2.ic2ljr4.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import tdp0.tdp0_2

class NativeAdBranchLambda(
    @JvmField val content: Any?,
    @JvmField val changed: Int,
    @JvmField val branch: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        arg1: Int
    ) {
        // content is cast to the type the branch expects, so a branch that does not match the
        // stored value throws ClassCastException.
        when (branch) {
            0 -> {
                sponsoredLabel(
                    content as Modifier,
                    composer,
                    changed or 1
                )
            }

            1 -> {
                // Skips the wrapped content when nothing changed.
                if ((arg1 and 11) == 2 && composer.ic2ljr4()) {
                    composer.aw3hbw6()
                } else {
                    // Only bits 1–3 (mask 14) of the captured flags reach the wrapped lambda; for
                    // example, changed = 23 (0b10111) becomes 6 (0b0110).
                    val changed = changed and 14
                    (content as ComposableLambdaImpl).invoke(
                        composer,
                        changed
                    )
                }
            }

            else -> {
                tdp0_2.ic2ljr4(
                    content as Activity,
                    composer,
                    changed or 1
                )
            }
        }
    }
}
