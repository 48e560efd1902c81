/*
 * Produces the default native ad requirements. They combine a fixed title and video asset with the
 * icon, main image, description, rating and CTA assets from PieceState, mapped by id, plus
 * PieceState.defaultEntries.value. A shared zero-arity INSTANCE is exposed for reuse.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import kotlin.jvm.internal.Lambda

/**
 * Builds the default native ad requirements, with the assets keyed by their id.
 */
class NativeAdRequirementsFactory(arity: Int) :
    Lambda<NativeAdOrtbRequestRequirements.Requirements>(arity),
    () -> NativeAdOrtbRequestRequirements.Requirements {

    override fun invoke(): NativeAdOrtbRequestRequirements.Requirements {
        val licenseName = PieceState.defaultEntries.value
        // associateBy keeps the last asset for each id, so if two assets share an id only the
        // later one remains in the map.
        val assetRequirements = listOf(
            NativeAdOrtbRequestRequirements.Requirements.Asset.Title(
                4, true, 70,
            ),
            PieceState.iconAsset(), PieceState.mainImageAsset(), PieceState.descriptionAsset(),
            NativeAdOrtbRequestRequirements.Requirements.Asset.Video(
                3, true,
            ),
            PieceState.ratingAsset(), PieceState.ctaAsset(),
        ).associateBy { asset -> asset.id }
        return NativeAdOrtbRequestRequirements.Requirements(
            assetRequirements,
            licenseName,
        )
    }

    companion object {
        @JvmField
        val INSTANCE = NativeAdRequirementsFactory(0)
    }
}
