/*
 * Adapts a native ad to the NativeAdForMediation interface. load records a timing metric and hands
 * the bid JSON to adLoader, which is built with a reference to recreateXenossNativeAd. The getters
 * read text, image, rating and video assets from xenossAd's response. Click and impression calls
 * go to xenossAd first and are then reported to the interaction listener and adListener. The video
 * view is built on first read and cached with its VastAdController until releaseResources or
 * destroy clears them, after which every asset getter returns null.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.setViewTreeLifecycleOwner

import com.facebook.appevents.v1e2ps
import com.google.android.material.internal.ihhvnum_2
import com.moloco.sdk.acm.AndroidClientMetrics
import com.moloco.sdk.internal.ViewLifecycleOwnerSingleton
import com.moloco.sdk.internal.ViewLifecycleOwnerSingletonImpl
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.AdData
import com.moloco.sdk.internal.publisher.CreateAdObjectStartTimeAware
import com.moloco.sdk.internal.publisher.LoadTimeoutManager
import com.moloco.sdk.internal.publisher.findMainImageAsset
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplateAsset
import com.moloco.sdk.internal.scheduling.SchedulingScopes
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.XenossNativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.createClickHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.findCallToAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.findIconAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.findRatingAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.findSponsorAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.findTitleAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import vast.VastAdControllerFactory
import visibility.ViewVisibilityTracker

import java.util.Locale

internal class MediationNativeAd(
    private val context: Context,
    private val appLifecycleTrackerService: AppLifecycleTrackerService,
    private val customUserEventBuilderService: CustomUserEventBuilderService,
    private val audioService: AudioService,
    private val adUnitId: String,
    private val viewVisibilityTracker: ViewVisibilityTracker,
    private val externalLinkHandler: ExternalLinkHandler,
    private val persistentHttpRequest: PersistentHttpRequest,
    private val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
    private val createLoadTimeoutManager: LoadTimeoutManager,
    private val viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton
) : NativeAdForMediation, CreateAdObjectStartTimeAware {
    /**
     * The timer starts when the object is constructed and is recorded in load, so it spans
     * creation to load. The tag is the format name lowercased with Locale.ROOT, so
     * NATIVE_MEDIUM_VIDEO becomes native_medium_video whatever the device locale is.
     */
    private val metricsTrace = AndroidClientMetrics.startTimerEvent("ad_create_to_load_ms").apply {
        withTag(
            "ad_type",
            NativeAdFormatMapper.formatFor(nativeAdOrtbRequestRequirements).name.lowercase(Locale.ROOT)
        )
    }
    /**
     * Source for every asset getter below: while it is null each of them returns null, and
     * handleClick and handleImpression skip the ad-side call.
     */
    private var xenossAd: XenossNativeAd? = null
    private var adListener: ihhvnum_2? = null
    private var bid: Bid? = null
    private var adData: AdData? = null
    /**
     * Cache for the video getter: once it is set, later reads return this same container and no
     * second controller is created.
     */
    private var videoContainer: NativeVideoContainer? = null
    private var vastAdController: VastAdController? = null
    /**
     * Cancelled in destroy. The same scope is handed to adLoader, and coroutines launched in a
     * cancelled scope are cancelled at once.
     */
    private val coroutineScope: CoroutineScope = MainScope()
    private var interactionListener: NativeAdForMediation.InteractionListener? = null
    private var loadJob: CoroutineScope? = null

    /**
     * The loader receives the shared scope, the timeout calculator from createLoadTimeoutManager,
     * the ad unit id, a reference to recreateXenossNativeAd and the format resolved from the
     * requirements; both isLoaded and load go through it.
     */
    private val adLoader = v1e2ps.mmncs3(
        coroutineScope,
        createLoadTimeoutManager::calculateTimeout,
        adUnitId,
        ::recreateXenossNativeAd,
        NativeAdFormatMapper.formatFor(nativeAdOrtbRequestRequirements)
    )

    override val title: String?
        get() {
            // Each asset getter follows this pattern: a missing ad or response yields null, and
            // the finder gets an empty callback because only the asset's value is read.
            val assets = xenossAd?.response?.assets ?: return null
            val titleAsset = findTitleAsset(
                assets
            ) {}
            return titleAsset?.value
        }

    override val description: String?
        get() {
            val assets = xenossAd?.response?.assets ?: return null
            // Reads data entry 6 directly instead of through a finder; if the entry is absent, the
            // getter returns null.
            val dataAsset = assets.dataAssets[6]
            val descriptionAsset = dataAsset?.let {
                TemplateAsset(it.value, createClickHandler(it) {}, 1)
            }
            return descriptionAsset?.value
        }

    override val mainImageUri: String?
        get() {
            val assets = xenossAd?.response?.assets ?: return null
            val mainImageUriAsset = findMainImageAsset(assets) {}
            return mainImageUriAsset?.value
        }

    override val iconUri: String?
        get() {
            val assets = xenossAd?.response?.assets ?: return null
            val iconUriAsset = findIconAsset(assets) {}
            return iconUriAsset?.value
        }

    override val video: View?
        get() {
            videoContainer?.let { return it }

            val assets = xenossAd?.response?.assets ?: return null
            // If there is no video entry 3, no controller or container is created and nothing is
            // cached, so a later read checks again.
            val videoAsset = assets.videoAssets[3] ?: return null

            // Without an AudioManager the stream is treated as muted
            val audioManager = audioService.audioManager
            val isPlayerMuted: Boolean = audioManager?.isStreamMute(AudioManager.STREAM_MUSIC) ?: true
            // The controller is created with the current mute state, stored so releaseResources
            // can destroy it, and started with show before its view exists.
            val controller = VastAdControllerFactory.create(
                videoAsset.vastAd,
                externalLinkHandler,
                context,
                customUserEventBuilderService,
                isPlayerMuted,
                false,
                0,
                0,
                0,
                false,
                false
            ).also {
                vastAdController = it
                it.show()
            }
            val onClick = ::handleVideoViewClick

            val container = NativeVideoContainer(context)
            // The injected singleton must be a ViewLifecycleOwnerSingletonImpl; any other
            // implementation makes this cast throw ClassCastException.
            val lifecycleOwner = viewLifecycleOwnerSingleton as ViewLifecycleOwnerSingletonImpl
            // The lifecycle owner is attached in a coroutine on SchedulingScopes.scope, so it may
            // be set only after this getter has already returned the container.
            SchedulingScopes.scope.launch {
                container.setViewTreeLifecycleOwner(lifecycleOwner)
            }
            val composeView = createComposeView(context) {
                NativeVideoAd(onClick, controller, viewVisibilityTracker)
            }
            container.addView(
                composeView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            // Kept on the container so releaseResources can still reach the compose view after the
            // container's children are removed.
            container.composeView = composeView

            videoContainer = container

            return videoContainer
        }

    override val callToActionText: String?
        get() {
            val assets = xenossAd?.response?.assets ?: return null
            val callToActionText = findCallToAction(
                assets
            ) {}
            return callToActionText?.tuoj as String?
        }

    override val rating: Float?
        get() {
            val assets = xenossAd?.response?.assets ?: return null
            val ratingAsset = findRatingAsset(
                assets
            ) {}
            return ratingAsset?.rating
        }

    override val sponsorText: String?
        get() {
            val assets = xenossAd?.response?.assets ?: return null
            val sponsorText = findSponsorAsset(
                assets
            ) {}
            return sponsorText?.value
        }

    override val isLoaded: Boolean get() = adLoader.isLoaded

    override fun load(
        bidResponseJson: String,
        listener: AdLoad.Listener?
    ) {
        // The timer started at construction is recorded on every call, before the loader starts.
        AndroidClientMetrics.recordTimerEvent(metricsTrace)
        adLoader.load(bidResponseJson, listener)
    }

    override fun setCreateAdObjectStartTime(createAdObjectStartTime: Long) {
        // Stored on the same manager whose calculateTimeout adLoader was constructed with.
        createLoadTimeoutManager.createAdObjectStartTime = createAdObjectStartTime
    }

    override fun getInteractionListener(): NativeAdForMediation.InteractionListener? {
        return interactionListener
    }

    override fun setInteractionListener(interactionListener: NativeAdForMediation.InteractionListener?) {
        this.interactionListener = interactionListener
    }

    /**
     * The impression is passed to the ad first, then to the interaction listener and adListener.
     * Each step is skipped when its target is null.
     */
    override fun handleImpression() {
        xenossAd?.onImpression()
        interactionListener?.onImpressionHandled()
        adListener?.onAdShowSuccess(
            adInfo = createAdInfo(adUnitId)
        )
    }

    /**
     * A general click passes null as the asset id, while main image and icon clicks pass the fixed
     * ids 1 and 0 to xenossAd.onClick.
     */
    override fun handleGeneralAdClick() {
        handleClick(assetId = null)
    }

    override fun handleMainImageClick() {
        handleClick(assetId = 1)
    }

    override fun handleIconClick() {
        handleClick(assetId = 0)
    }

    override fun getNativeAdOrtbRequestRequirements(): NativeAdOrtbRequestRequirements.Requirements {
        return nativeAdOrtbRequestRequirements
    }

    /**
     * The scope is cancelled before resources are released. interactionListener is cleared last,
     * so later handleImpression or click calls reach no listener.
     */
    override fun destroy() {
        coroutineScope.cancel()
        releaseResources()
        interactionListener = null
    }

    /**
     * Unlike destroy, this leaves coroutineScope and interactionListener in place. Afterwards
     * xenossAd is null, so every asset getter, including video, returns null.
     */
    fun releaseResources() {
        videoContainer?.let { container ->
            container.removeAllViews()
            container.composeView?.tupbc()
            container.composeView = null
        }
        videoContainer = null
        // The controller is destroyed only after its compose view has been detached from the
        // container.
        vastAdController?.destroy()
        vastAdController = null
        loadJob?.cancel()
        loadJob = null
        xenossAd = null
        adListener = null
        bid = null
        adData = null
    }

    private fun handleClick(assetId: Int?) {
        // Listeners hear about a click only when xenossAd.onClick returns true. A null ad gives
        // null, which is not true, so the call ends with no callbacks.
        if (xenossAd?.onClick(assetId) == true) {
            interactionListener?.onGeneralClickHandled()
            adListener?.onAdClicked(
                adInfo = createAdInfo(adUnitId)
            )
        }
    }

    companion object {
        val DEFAULT_DURATION: Duration = 9.toDuration(DurationUnit.SECONDS)
    }
}
