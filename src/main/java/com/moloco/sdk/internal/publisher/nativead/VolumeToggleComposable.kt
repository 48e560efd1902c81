/*
 * Draws the native ad's video view with a mute toggle. It skips the frame when Compose reports its
 * inputs unchanged. Otherwise it builds a mute button from the volume-off and volume-up icons and
 * passes it to AdViewComposables.adView, together with the captured AdViewModel, the volume state
 * and the visibility tracker.
 */
package com.moloco.sdk.internal.publisher.nativead

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.mmncs3
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.moloco.sdk.R
import com.moloco.sdk.internal.publisher.nativead.ui.NativeAdComposables
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.AdViewComposables
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ControlsConstants
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VolumeButtonState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.WrappedComposableLambda
import kotlin.jvm.functions.Function3

/**
 * The three constructor values are fixed when the instance is created; only the modifier and the
 * composer change between calls.
 */
class VolumeToggleComposable(
    val adState: VolumeState,
    val contentLambda: AdViewModel,
    val viewVisibilityTracker: visibility.ViewVisibilityTracker,
) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        intValue: Int,
    ) {
        // Compose change tracking for the modifier argument
        val dirty = if ((intValue and 0xe) == 0) intValue or (if (composer.changed(modifier)) 4 else 2) else intValue
        // Skipping needs the masked flags to equal exactly 18; for example, intValue 0x10 with an
        // unchanged modifier gives dirty 0x12, which masks to 18 and skips if the composer allows
        // it.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val color: Long = Color.mmncs3
            // The same adState object fills all three VolumeButtonState slots.
            val volumeButtonState = VolumeButtonState(adState, adState, adState)
            composer.u4v8mx(-314360066)
            val muteButtonColor: Long = Color.tupbc
            // The off icon comes before the up icon, and the three zero colors stay at 0L.
            val muteButton = AdViewComposables.muteButton(
                0L,
                0L,
                0L,
                Alignment.pv8608c,
                null,
                muteButtonColor,
                painterResource(R.drawable.moloco_twotone_volume_off_24, composer, 0),
                painterResource(R.drawable.moloco_twotone_volume_up_24, composer, 0),
                composer,
                152592384,
                559,
            )
            composer.c9w7d()
            // The default native content is wrapped under a fixed key so adView receives it as a
            // composable lambda.
            val defaultContent = NativeAdComposables.defaultContent
            val controlsConstant = ControlsConstants.value
            composer.u4v8mx(1756131298)
            val wrappedContent = mmncs3(composer, -1279825651, WrappedComposableLambda(defaultContent))
            composer.c9w7d()
            // The flag argument shifts the modifier bits from 0xe to 0x70 and ORs in constants;
            // for example, dirty 0x12 gives 0x90, masked to 0x10, which becomes 0x30db0d90.
            AdViewComposables.adView(
                contentLambda,
                modifier,
                color,
                null,
                muteButton,
                null,
                null,
                null,
                volumeButtonState,
                null,
                null,
                wrappedContent,
                viewVisibilityTracker,
                composer,
                dirty shl 3 and 0x70 or 0x30db0d80,
                0,
                1024,
            )
        }
    }
}
