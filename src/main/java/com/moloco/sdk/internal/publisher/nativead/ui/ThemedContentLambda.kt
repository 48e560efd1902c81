/*
 * Replays one of two themed composables with a stored darkTheme flag and flags word. The
 * constructor taking a Modifier selects ThemedSection (branch 0). The constructor taking a
 * ComposableLambdaImpl selects AdRendererTheme (branch 1), which wraps that lambda. Because each
 * constructor fixes both the branch and the type of content, the casts in invoke match the stored
 * value.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdRendererTheme
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ThemedContentLambda : Lambda<Unit>,
    Function2<Composer, Int, Unit> {
    @JvmField val branch: Int
    /**
     * content holds a Modifier for branch 0 or a ComposableLambdaImpl for branch 1.
     */
    @JvmField val content: Any?
    @JvmField val darkTheme: Boolean
    @JvmField val changed: Int

    constructor(
        modifier: Modifier,
        darkTheme: Boolean,
        changed: Int
    ) : super(2) {
        branch = 0
        content = modifier
        this.darkTheme = darkTheme
        this.changed = changed
    }

    override operator fun invoke(
        composer: Composer,
        arg1: Int
    ) {
        // Both branches pass changed or 1; arg1 is not read.
        when (branch) {
            0 -> {
                ThemedSection(
                    content as Modifier,
                    darkTheme,
                    composer,
                    changed or 1
                )
            }

            else -> {
                // Only the second constructor reaches this branch, since it is the only one that
                // sets branch to a value other than 0.
                AdRendererTheme(
                    darkTheme,
                    content as ComposableLambdaImpl,
                    composer,
                    changed or 1
                )
            }
        }
    }

    constructor(
        darkTheme: Boolean,
        content: ComposableLambdaImpl,
        changed: Int
    ) : super(2) {
        branch = 1
        this.darkTheme = darkTheme
        this.content = content
        this.changed = changed
    }
}
