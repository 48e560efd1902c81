// Stand-in for ExoPlayer's ad playback state (ExoPlayer 2.19.1 is served, but keeps this
// constructor and these keys private): the ad groups of a piece of
// content, where playback resumes in an ad, the content's duration and how many groups were
// removed, with the Bundle keys they are kept under (pdaagp groups, iyndfz resume position,
// u4v8mx duration, jwg2xh removed count). Only the members the app calls.
package com.google.android.exoplayer2.source.ads

import ads.AdGroupData
import bundling.BundleSaveable

class AdPlaybackState(
    @JvmField val adsId: Any?,
    @JvmField val adGroups: Array<AdGroupData>,
    @JvmField val adResumePositionUs: Long,
    @JvmField val contentDurationUs: Long,
    @JvmField val removedAdGroupCount: Int,
) : BundleSaveable {
    companion object {
        const val pdaagp = "adGroups"
        const val iyndfz = "adResumePositionUs"
        const val u4v8mx = "contentDurationUs"
        const val jwg2xh = "removedAdGroupCount"
    }
}
