/*
 * Replays one of four composables from stored arguments: TitleSection, BodySection, IconSection or
 * RenderView. The first constructor stores a nullable NativeAdViewTask in content and takes branch
 * from its caller. The second constructor stores a RenderState and always selects branch 3.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdViewTask
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.RenderView
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class NativeAdSectionLambda : Lambda<Unit>,
    Function2<Composer, Int, Unit> {
    /**
     * All five fields are assigned in both constructors; the rest of the class only reads them.
     */
    @JvmField val branch: Int
    @JvmField val modifier: Modifier
    @JvmField val changed: Int
    /**
     * content holds either a NativeAdViewTask? or a RenderState, depending on the constructor
     * used.
     */
    @JvmField val content: Any?
    @JvmField val changed2: Int

    constructor(
        modifier: Modifier,
        changed: Int,
        viewProvider: NativeAdViewTask?,
        changed2: Int,
        branch: Int
    ) : super(2) {
        this.branch = branch
        this.modifier = modifier
        this.changed = changed
        content = viewProvider
        this.changed2 = changed2
    }

    override operator fun invoke(
        composer: Composer,
        arg1: Int
    ) {
        when (branch) {
            0 -> {
                // In branches 0–2, changed is passed as an ordinary argument and changed2, with
                // bit 0 set, is the flags word.
                TitleSection(
                    modifier,
                    changed,
                    content as NativeAdViewTask?,
                    composer,
                    changed2 or 1
                )
            }

            1 -> {
                BodySection(
                    modifier,
                    changed,
                    content as NativeAdViewTask?,
                    composer,
                    changed2 or 1
                )
            }

            2 -> {
                IconSection(
                    modifier,
                    changed,
                    content as NativeAdViewTask?,
                    composer,
                    changed2 or 1
                )
            }

            else -> {
                // This branch casts content to a non-null RenderState, which only the second
                // constructor guarantees. The flag roles are swapped compared with branches 0–2:
                // changed gets bit 0 set and changed2 is passed unchanged as the second word.
                RenderView(
                    content as RenderState,
                    modifier,
                    composer,
                    changed or 1,
                    changed2
                )
            }
        }
    }

    constructor(
        content: RenderState,
        modifier: Modifier,
        changed: Int,
        changed1: Int
    ) : super(2) {
        branch = 3
        this.content = content
        this.modifier = modifier
        this.changed = changed
        // The changed1 argument is stored under the name changed2.
        changed2 = changed1
    }
}
