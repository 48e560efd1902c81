/*
 * Maps a native ad's ORTB requirements to an AdFormatType by matching them against three known
 * NativeAdRequirements values. Any other requirements fall back to NATIVE_MEDIUM_IMAGE, so
 * formatFor never returns null.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

internal object NativeAdFormatMapper {
    val formatByRequirements = mapOf(
        NativeAdRequirements.smallImage.value to AdFormatType.NATIVE_SMALL_IMAGE,
        NativeAdRequirements.mediumImage.value to AdFormatType.NATIVE_MEDIUM_IMAGE,
        NativeAdRequirements.mediumVideo.value to AdFormatType.NATIVE_MEDIUM_VIDEO
    )

    fun formatFor(requirements: NativeAdOrtbRequestRequirements.Requirements): AdFormatType = formatByRequirements[requirements] ?: AdFormatType.NATIVE_MEDIUM_IMAGE
}
