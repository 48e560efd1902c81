/*
 * Supplies the native-ad event tracker requirements: a single EventTracker built from 1 and a list
 * holding 1, created anew on each call.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import kotlin.collections.listOf

object EventTrackerRequirements : () -> List<NativeAdOrtbRequestRequirements.Requirements.EventTracker> {
    override fun invoke()= listOf(
        NativeAdOrtbRequestRequirements.Requirements.EventTracker(
            1,
            listOf(1),
        ),
    )}
