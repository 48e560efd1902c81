/*
 * Handles a Bid for a BannerAdWrapper. It clears the wrapper's earlier session and starts a fresh
 * MainScope. It then builds the native ad from the bid payload, stores the bid token and markup,
 * and installs a new loader wired to BannerEvents callbacks, returning the built ad.
 */
package com.moloco.sdk.internal.publisher.nativead

import kotlinx.coroutines.MainScope
import com.google.android.material.internal.ihhvnum_2
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.AdMarkupHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererDefaults
import nativefactory.NativeAdFactory
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that resets a [BannerAdWrapper] for a new bid, builds its native ad
 * and its loader, and returns the native ad.
 */
class NativeAdResponseHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val rc = p0 as Bid
        val self = receiver as BannerAdWrapper
        // cleanup runs before sessionJob, xenos and loader are overwritten, so it still sees the
        // previous session's values.
        self.cleanup()
        val scope = MainScope()
        self.sessionJob = scope
        val payload = rc.payload
        val options = AdRendererDefaults.defaultOptions
        val data = NativeAdFactory.create(
            self.context,
            payload,
            scope,
            self.screenVisibilityChecker,
            self.persistentStorage,
            options
        )
        self.xenos = data
        // A null ext leaves bidToken null, and a null adMarkup stores null instead of a holder.
        self.bidToken = rc.ext?.bidToken
        self.adMarkup = rc.adMarkup?.let { AdMarkupHolder(it) }
        // BannerEvents selectors 0 and 1 are given to the loader as its bid-response and bid-error
        // callbacks.
        val onBidResponse = BannerEvents(self, 0)
        val onBidError = BannerEvents(self, 1)
        val adFormatType = NativeAdFormatMapper.toAdFormatType(self.nativeAdRequirements)
        val appLifecycleTracker = self.appLifecycleTracker
        val productState = self.productState
        self.loader = ihhvnum_2(
            null,
            productState,
            appLifecycleTracker,
            onBidResponse,
            onBidError,
            adFormatType
        )
        return data
    }
}
