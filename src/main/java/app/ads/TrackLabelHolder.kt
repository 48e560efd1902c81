/*
 * Bundles many unrelated callbacks into one class: the constructor stores a payload object and an
 * integer kind, and each interface method casts the payload to the one type it needs, so a holder
 * answers only the calls that match what it was built with. The kind value changes behaviour in
 * just five methods (tab selection, tab reselection, insets handling, and the banner success and
 * failure callbacks); every other method relies on the payload type alone, and a mismatched
 * payload fails the cast. The track-label methods work as a chain: buildTrackName picks a track
 * type and calls buildRoleFlagsLabel, buildLanguageLabel and joinLabelParts, and all of them need
 * a Resources payload. The ad callbacks pass events through to a listener or bridge reached from
 * the payload, and onAdLoaded stores a finished load in a cache.
 */
package app.ads

import adcache.AdCache
import adload.AdLoadListener
import adload.AdUnit
import adrequest.AdLoadRequest
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import apsads.ApsAd
import apsads.ApsAdError
import apsads.ApsAdLoader
import apsformat.ApsFormats
import apslog.ApsLog
import com.amazon.aps.ads.ApsAdView
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdBannerListener
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.ads.MaxRewardedAd
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.facebook.internal.coscya4w_2
import com.facebook.internal.fe085ar
import com.facebook.internal.t85st8b_2
import com.facebook.oumyh4nn_2
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.ctjuuii_2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.internal.iyndfz_2
import com.google.android.material.internal.pdaagp_2
import com.google.gson.flgi_2
import com.google.gson.internal.mpon6vm_2
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.yandex.div.internal.widget.tabs.ScrollableViewPager
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView
import com.yandex.div.internal.widget.tabs.ccjpvt3g_2
import com.yandex.div.internal.widget.tabs.dt22njyh
import com.yandex.div.internal.widget.tabs.p9j70_2
import crashstore.CrashFileStore
import cues.CueProvider
import divtabs.TabEntry
import fonts.FontApplyCallback
import loadedads.LoadedAd
import maxads.MaxBannerBridge
import maxads.MaxRewardedBridge
import media.TrackFormat
import mediautil.Checks
import mediautil.CoroutineBuffer
import mediautil.LoadState
import optionals.OptionalValue
import sizing.SizeProvider
import streams.StreamUtil
import tabhost.TabListenerHolder
import timing.TimeProviderService
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.EnumSet
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

/**
 * Shared callback holder: [kind] tells which object [payload] wraps and how the
 * interface methods that several uses share behave.
 */
class TrackLabelHolder(@JvmField var payload: Any?, @JvmField val kind: Int) : AdViewParentApi, ctjuuii_2, OnApplyWindowInsetsListener, pdaagp_2, FontApplyCallback, mpon6vm_2,
    AdShowListener, ccjpvt3g_2, CueProvider, DTBAdCallback, DTBAdBannerListener, SizeProvider, AdLoadListener {

    /**
     * Pairs with readSettingsJson, which casts the payload back to File; the store's baseDir is
     * assumed to be a File and the holder gets kind 0.
     */
    constructor(fileStore: CrashFileStore) : this(File(fileStore.baseDir as File, "com.crashlytics.settings.json"), 0)
    /**
     * Gives kind 8 with a Resources payload, the only form the track-label methods can use.
     */
    constructor(context: Resources) : this(context, 8)
    constructor(scrollableViewPager: ScrollableViewPager) : this(scrollableViewPager, 3)
    /**
     * The service argument is not kept; the payload is a new AtomicLong that starts at zero.
     */
    constructor(timeProviderService: TimeProviderService) : this(AtomicLong(0x0L), 15)
    constructor(optional: OptionalValue) : this(optional, 18)
    /**
     * A null extras bundle is replaced by an empty one before buildUri, so buildUri never receives
     * null; the built Uri becomes the payload with kind 6.
     */
    constructor(action: String, extras: Bundle?) : this(buildUri(action, extras ?: Bundle()), 6)
    /**
     * Picks the payload from the kind alone: 21 gets null, 23 gets a WeakHashMap, and any other
     * kind gets an empty HashSet.
     */
    constructor(kind: Int) : this(
        when (kind) {
            21 -> null
            23 -> WeakHashMap<Any?, Any?>()
            else -> HashSet<Any?>()
        },
        kind
    )

    private fun handleTabSelected(tab: p9j70_2) {
    }

    /**
     * Returns the parsed settings object, or null when the file is absent, cannot be read, or does
     * not hold valid JSON.
     */
    fun readSettingsJson(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        var settings: JSONObject? = null
        var stream: FileInputStream? = null
        try {
            // The cast sits inside the try, so a payload that is not a File also ends in the catch
            // and the method returns null.
            val file: File = payload as File
            if (file.exists()) {
                stream = FileInputStream(file)
                settings = JSONObject(StreamUtil.readToString(stream))
            } else {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
            }
        } catch (e: Exception) {
            // unreadable settings count as missing
        } finally {
            // Runs on every path, including a parse failure after the stream was opened, so the
            // file handle is not leaked.
            StreamUtil.closeQuietly(stream)
        }
        return settings
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any? {
        val type = payload as Type
        if (type !is ParameterizedType) {
            throw flgi_2("Invalid EnumSet type: " + type)
        }
        // For EnumSet<TimeUnit> this is TimeUnit.class; a wildcard or type variable is not a Class
        // and is rejected by the check below.
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw flgi_2("Invalid EnumSet type: " + type)
        }
        // any enum class works at runtime; the cast only satisfies the generic bound
        return EnumSet.noneOf(elementType as Class<TimeUnit>)
    }

    /**
     * Labels a track by first finding its type, 2 for video and 1 for audio, from the sample MIME
     * type; only when that gives -1 does it guess the type from the codecs string and then from
     * the format's numbers.
     */
    fun buildTrackName(format: TrackFormat): String {
        var trackType = LoadState.getTrackType(format.sampleMimeType)
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        if (trackType == -1) {
            val codecs = format.codecs
            var videoMimeType: String? = null
            if (codecs != null) {
                // Splits on commas with any surrounding spaces, so "avc1.64001F, mp4a.40.2" gives
                // two entries; the first entry whose MIME type counts as video ends the search.
                val codecList = if (TextUtils.isEmpty(codecs)) emptyList() else codecs.trim().split(Regex("(\\s*,\\s*)"))
                for (codec in codecList) {
                    val mimeType = LoadState.getMediaMimeType(codec)
                    if (mimeType != null && LoadState.isVideo(mimeType)) {
                        videoMimeType = mimeType
                        break
                    }
                }
            }
            // With no video codec found, the list is split again and searched for the first audio
            // codec.
            if (videoMimeType == null) {
                var audioMimeType: String? = null
                if (codecs != null) {
                    val codecList = if (TextUtils.isEmpty(codecs)) emptyList() else codecs.trim().split(Regex("(\\s*,\\s*)"))
                    for (codec in codecList) {
                        val mimeType = LoadState.getMediaMimeType(codec)
                        if (mimeType != null && LoadState.isAudio(mimeType)) {
                            audioMimeType = mimeType
                            break
                        }
                    }
                }
                // With neither codec kind found, any known width or height makes the track video;
                // with no dimensions, no channel count and no sample rate it stays -1; otherwise
                // it is audio. Width 1280 with height -1 gives 2.
                trackType = if (audioMimeType == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                trackType = 2
            }
        }
        // Fails with a cast error unless the holder was built from Resources.
        val resources = payload as Resources
        val name: String = if (trackType == 2) {
            val roleLabel = buildRoleFlagsLabel(format)
            // Shown only when both dimensions are known; a single missing value drops the
            // resolution part.
            val resolution = if (width != -1 && height != -1) {
                resources.getString(R.string.exo_track_resolution, width, height)
            } else {
                ""
            }
            val bitrate = format.bitrate
            val bitrateLabel = if (bitrate != -1) {
                // Divides by one million before formatting, so a bitrate of 2500000 is passed to
                // the string as 2.5f.
                resources.getString(R.string.exo_track_bitrate, bitrate / 1000000.0f)
            } else {
                ""
            }
            joinLabelParts(roleLabel, resolution, bitrateLabel)
        } else if (trackType == 1) {
            val languageLabel = buildLanguageLabel(format)
            // A channel count of -1 or 0 gives no channel part; 6 and 7 both use the 5.1 string, 8
            // uses 7.1, and 3 to 5 or more than 8 use the plain surround string.
            val channelLabel = if (channelCount != -1 && channelCount >= 1) {
                when (channelCount) {
                    1 -> resources.getString(R.string.exo_track_mono)
                    2 -> resources.getString(R.string.exo_track_stereo)
                    6, 7 -> resources.getString(R.string.exo_track_surround_5_point_1)
                    8 -> resources.getString(R.string.exo_track_surround_7_point_1)
                    else -> resources.getString(R.string.exo_track_surround)
                }
            } else {
                ""
            }
            val bitrate = format.bitrate
            val bitrateLabel = if (bitrate != -1) {
                resources.getString(R.string.exo_track_bitrate, bitrate / 1000000.0f)
            } else {
                ""
            }
            joinLabelParts(languageLabel, channelLabel, bitrateLabel)
        } else {
            // Tracks that are neither video nor audio get only the language and role text.
            buildLanguageLabel(format)
        }
        // When every part came out empty the generic unknown-track string is used, so the result
        // is never empty.
        if (name.isEmpty()) return resources.getString(R.string.exo_track_unknown)
        return name
    }

    override fun getCues(timeUs: Long): MutableList<*> {
        // A cue list with a single event at time zero: any time from zero on returns the whole
        // payload list, and negative times return an empty list.
        return if (timeUs >= 0) payload as MutableList<*> else Collections.emptyList<Any>()
    }

    override fun getEventTime(index: Int): Long {
        // Only index 0 exists, which matches getEventTimeCount returning 1.
        Checks.checkArgument(index == 0)
        return 0x0
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun getHeight(): Int {
        // Width and height both use the button's collapsed size, so the reported shape is always
        // square.
        return (payload as ExtendedFloatingActionButton).getCollapsedSize()
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val btn = (payload as ExtendedFloatingActionButton)
        return ViewGroup.LayoutParams(btn.getCollapsedSize(), btn.getCollapsedSize())
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        // Before time zero the next event is index 0; from zero on there is no later event,
        // reported as -1.
        return if (timeUs < 0) 0 else -1
    }

    override fun getPaddingEnd(): Int {
        // Start and end padding both use the collapsed padding, keeping the collapsed shape
        // symmetric.
        return (payload as ExtendedFloatingActionButton).getCollapsedPadding()
    }

    override fun getPaddingStart(): Int {
        return (payload as ExtendedFloatingActionButton).getCollapsedPadding()
    }

    override fun getWidth(): Int {
        return (payload as ExtendedFloatingActionButton).getCollapsedSize()
    }

    override fun ic2ljr4(tab: p9j70_2) {
        // Kind 19 moves a plain ViewPager to the tab's position; other kinds go through the titles
        // view's d0f77 controller and return quietly when it is not set.
        when (kind) {
            19 -> (payload as ViewPager).setCurrentItem(tab.mmncs3)
            else -> {
                val controller = (payload as TabTitlesLayoutView).d0f77 ?: return
                ((controller as TabListenerHolder).owner as dt22njyh).ic2ljr4.setCurrentItem(tab.mmncs3)
            }
        }
    }

    /**
     * Marks any running ao9l helper as cancelled first, then stores the typeface and calls
     * v1e2ps(false) only when it is a different object, so reapplying the same typeface does no
     * extra work.
     */
    override fun applyFont(typeface: Typeface?) {
        val view = payload as com.google.android.material.internal.mmncs3_2
        val textAnimatorHelper = view.ao9l
        if (textAnimatorHelper != null) {
            textAnimatorHelper.cancelled = true
        }
        if (view.oumyh4nn !== typeface) {
            view.oumyh4nn = typeface
            view.v1e2ps(false)
        }
    }

    /**
     * Updates a BottomAppBar from new insets: it stores the inset value read through v1e2ps when
     * voou4o0i is set, and for each of the two flags zxb6cnuq and akock8d compares the stored
     * value with the new one before overwriting it.
     */
    override fun mmncs3(view: View?, insets: WindowInsetsCompat, initialPadding: iyndfz_2): WindowInsetsCompat {
        val bar = payload as BottomAppBar
        if (bar.voou4o0i) {
            bar.sapa = insets.v1e2ps()
        }
        val leftInsetChanged = if (bar.zxb6cnuq) {
            val changed = if (bar.b2318zbe_3 != insets.pj3yl()) 1 else 0
            bar.b2318zbe_3 = insets.pj3yl()
            changed
        } else {
            0
        }
        val rightInsetChanged = if (bar.akock8d) {
            val changed = if (bar.q9h8 == insets.ccjpvt3g()) 0 else 1
            bar.q9h8 = insets.ccjpvt3g()
            changed
        } else {
            0
        }
        // Only a change in one of the two compared values cancels the bar's running animators and
        // calls iyndfz and pdaagp; the insets are returned unchanged either way.
        if (leftInsetChanged != 0 || rightInsetChanged != 0) {
            val animator = bar.imv8heic
            if (animator != null) {
                animator.cancel()
            }
            val animator2 = bar.xrzjqc
            if (animator2 != null) {
                animator2.cancel()
            }
            bar.iyndfz()
            bar.pdaagp()
        }
        return insets
    }

    /**
     * The payload may be null here, in which case the show events are silently dropped.
     */
    override fun onAdClicked(molocoAd: MolocoAd) {
        (payload as InterstitialAdShowListener?)?.onAdClicked(molocoAd)
    }

    /**
     * Each ApsAdView callback passes the event on to the view's nlj6u listener, when one is set,
     * together with the value from ApsAdView.ic2ljr4.
     */
    override fun onAdClosed(view: View) {
        val adView = payload as ApsAdView
        val listener = adView.nlj6u
        if (listener != null) {
            listener.onAdClosed(ApsAdView.ic2ljr4(adView))
        }
    }

    override fun onAdError(view: View) {
        val adView = payload as ApsAdView
        val listener = adView.nlj6u
        if (listener != null) {
            listener.onAdError(ApsAdView.ic2ljr4(adView))
        }
    }

    /**
     * The banner's failure event is reported to the listener as onAdFailedToLoad.
     */
    override fun onAdFailed(view: View) {
        val apsState = ApsAdView.ao9l
        val adView = payload as ApsAdView
        val listener = adView.nlj6u
        if (listener != null) {
            listener.onAdFailedToLoad(ApsAdView.ic2ljr4(adView))
        }
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        (payload as InterstitialAdShowListener?)?.onAdHidden(molocoAd)
    }

    override fun onAdLeftApplication(view: View) {
    }

    /**
     * Records a finished load by putting the request's ad into the cache's loadedAds under the
     * request's ad unit id.
     */
    override fun onAdLoaded() {
        val it = payload as AdLoadRequest
        (it.cache as AdCache).loadedAds.put((it.config as AdUnit).id, it.ad as LoadedAd)
    }

    override fun onAdOpen(view: View) {
        val adView = payload as ApsAdView
        val listener = adView.nlj6u
        if (listener != null) {
            listener.onAdOpen(ApsAdView.ic2ljr4(adView))
        }
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        (payload as InterstitialAdShowListener?)?.onAdShowFailed(molocoAdError)
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        (payload as InterstitialAdShowListener?)?.onAdShowSuccess(molocoAd)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // Hands the configuration change to the AdView's access method.
        AdView.`access$001`(payload as AdView, configuration)
    }

    override fun onFailure(adError: AdError) {
        // Kinds 24 and 25 route the error to a banner or rewarded bridge; every other kind treats
        // the payload as an ApsAdLoader.
        when (kind) {
            24 -> {
                val p = payload as MaxBannerBridge
                // A destroyed bridge ignores the error; otherwise the error is attached as a local
                // extra under "amazon_ad_error" and a new load starts, with auto-refresh stopped
                // around the banner load and started again after it.
                if (!p.destroyed) {
                    val adView = p.adView
                    if (adView != null) {
                        adView.stopAutoRefresh()
                        adView.setLocalExtraParameter("amazon_ad_error", adError)
                        adView.loadAd()
                        adView.startAutoRefresh()
                    }
                }
            }
            25 -> {
                val p = payload as MaxRewardedBridge
                if (!p.destroyed) {
                    val rewardedAd = p.ad as MaxRewardedAd?
                    if (rewardedAd != null) {
                        rewardedAd.setLocalExtraParameter("amazon_ad_error", adError)
                        rewardedAd.loadAd()
                    }
                }
            }
            else -> {
                val loader = payload as ApsAdLoader
                val listener = loader.listener
                if (listener != null) {
                    // Wraps the code, message and loader of the error into an ApsAdError for the
                    // loader's listener.
                    listener.onFailure(ApsAdError(adError.code, adError.message, adError.getAdLoader()))
                }
            }
        }
    }

    override fun onImpressionFired(view: View) {
        val it = payload as ApsAdView
        val apsAdViewListener = it.nlj6u
        if (apsAdViewListener != null) {
            apsAdViewListener.onImpressionFired(ApsAdView.ic2ljr4(it))
        }
    }

    /**
     * Uses the same split by kind as onFailure, but attaches the bid response under
     * "amazon_ad_response" before reloading.
     */
    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        when (kind) {
            24 -> {
                val p = payload as MaxBannerBridge
                if (!p.destroyed) {
                    val adView = p.adView
                    if (adView != null) {
                        adView.stopAutoRefresh()
                        adView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                        adView.loadAd()
                        adView.startAutoRefresh()
                    }
                }
            }
            25 -> {
                val p = payload as MaxRewardedBridge
                if (!p.destroyed) {
                    val rewardedAd = p.ad as MaxRewardedAd?
                    if (rewardedAd != null) {
                        rewardedAd.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                        rewardedAd.loadAd()
                    }
                }
            }
            else -> {
                val loader = payload as ApsAdLoader
                // Without a listener there is nobody to tell, so no ApsAd is built.
                val listener = loader.listener ?: return
                val adFormat = loader.adFormat
                val adLoad = ApsAd(dtbAdResponse)
                // Size stays -1 by -1 unless the loader knows its ad format, in which case
                // ApsFormats supplies the width and height.
                adLoad.width = -1
                adLoad.height = -1
                if (adFormat != null) {
                    adLoad.adFormat = adFormat
                    adLoad.width = ApsFormats.widthOf(adFormat)
                    adLoad.height = ApsFormats.heightOf(adFormat)
                }
                // A failure while reading the first ad's slot id is logged and does not stop the
                // success callback below.
                try {
                    (dtbAdResponse.getDTBAds().get(0) as DTBAdSize).slotUUID
                } catch (e: Exception) {
                    ApsLog.log(1, 1, "Error in setting up slot id in ApsAd", e)
                }
                listener.onSuccess(adLoad)
            }
        }
    }

    /**
     * Builds the role text from flag bits: 2 adds the alternate string, 4 supplementary, 8
     * commentary, and the mask 1088 (bits 64 and 1024) adds closed captions; flags 12 give
     * supplementary joined with commentary.
     */
    fun buildRoleFlagsLabel(role: TrackFormat): String {
        val roleFlags = role.roleFlags
        val resources = payload as Resources
        var label = if ((roleFlags and 2) != 0) {
            "" + resources.getString(R.string.exo_track_role_alternate)
        } else {
            ""
        }
        if ((roleFlags and 4) != 0) {
            label = joinLabelParts(label, resources.getString(R.string.exo_track_role_supplementary))
        }
        if ((roleFlags and 8) != 0) {
            label = joinLabelParts(label, resources.getString(R.string.exo_track_role_commentary))
        }
        if ((roleFlags and 1088) != 0) {
            return joinLabelParts(label, resources.getString(R.string.exo_track_role_closed_captions))
        }
        return label
    }

    /**
     * Kind 9 keeps the insets on a CollapsingToolbarLayout only while it fits system windows,
     * storing null otherwise, and requests layout only when the stored value changes;
     * Objects.equals lets null be compared.
     */
    override fun pv8608c(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            9 -> {
                val bar = payload as CollapsingToolbarLayout
                var windowInsetsCompat: WindowInsetsCompat? = null
                if (bar.getFitsSystemWindows()) {
                    windowInsetsCompat = insets
                }
                if (!Objects.equals(bar.lzm4jnd0, windowInsetsCompat)) {
                    bar.lzm4jnd0 = windowInsetsCompat
                    bar.requestLayout()
                }
                return insets.ic2ljr4()
            }
            else -> {
                // Other kinds serve a ScrimInsetsFrameLayout: its rect is created on first use and
                // refilled with the four inset values on every call.
                val frameLayout = payload as ScrimInsetsFrameLayout
                if (frameLayout.tuoj == null) {
                    frameLayout.tuoj = Rect()
                }
                frameLayout.tuoj!!.set(insets.pj3yl(), insets.flgi(), insets.ccjpvt3g(), insets.v1e2ps())
                frameLayout.tdp0(insets)
                // The view skips drawing when aw3hbw6 reports false on the insets or it has no
                // oumyh4nn drawable; both branches return the result of insets.ic2ljr4().
                frameLayout.setWillNotDraw(!insets.aw3hbw6() || frameLayout.oumyh4nn == null)
                frameLayout.postInvalidateOnAnimation()
                return insets.ic2ljr4()
            }
        }
    }

    /**
     * Kind 19 ignores reselection; other kinds look up the tab's entry in m19m5rwo and return
     * early when the controller, presenter, entry or action is missing.
     */
    override fun tdp0(tab: p9j70_2) {
        if (kind == 19) {
            return
        }
        val holder = payload as TabTitlesLayoutView
        val controller = holder.d0f77 ?: return
        val position = tab.mmncs3
        val titlePresenter = holder.m19m5rwo ?: return
        val tabEntry = titlePresenter[position] as TabEntry?
        val action = if (tabEntry == null) null else tabEntry.tab.action
        if (action == null) return
        val clickHandler = ((controller as TabListenerHolder).owner as dt22njyh).v1e2ps
        val bindingContext = clickHandler.bindingContext
        val div2View = bindingContext.divView
        val actionHandler = div2View?.actionHandler
        val actionBinder = clickHandler.actionBinder
        val resolver = bindingContext.expressionResolver
        // The action runs as a "click" only when its isEnabled expression evaluates to true under
        // the binding context's resolver.
        if (action.isEnabled.evaluate(resolver) as Boolean) {
            actionBinder.handleAction(div2View, resolver, action, "click", null, actionHandler)
        }
    }

    /**
     * Returns the language display name, the role text, both joined, or the format's own label, in
     * that order of preference; "und" counts as no language.
     */
    fun buildLanguageLabel(role: TrackFormat): String {
        var languageName: String
        val language = role.language
        if (TextUtils.isEmpty(language) || "und" == language) {
            languageName = ""
        } else {
            // Language tags are parsed with forLanguageTag from Lollipop on, and the display
            // category locale is used from N on; older versions fall back to the plain constructor
            // and default locale.
            val locale = if (CoroutineBuffer.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Locale.forLanguageTag(language)
            } else {
                Locale(language)
            }
            val displayLocale = if (CoroutineBuffer.SDK_INT >= Build.VERSION_CODES.N) {
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            val displayName = locale.getDisplayName(displayLocale)
            languageName = if (!TextUtils.isEmpty(displayName)) {
                try {
                    val start = 0
                    val charCount = 1
                    // Upper-cases the first code point, not the first char, so a surrogate pair
                    // stays whole; "fr" shown in a French display locale turns "français" into
                    // "Français".
                    val index = displayName.offsetByCodePoints(start, charCount)
                    val sb = StringBuilder()
                    sb.append(displayName.substring(0, index).uppercase(displayLocale))
                    sb.append(displayName.substring(index))
                    sb.toString()
                } catch (e: IndexOutOfBoundsException) {
                    displayName
                }
            } else {
                ""
            }
        }
        // When both the name and the role text are empty, the format's label is used, or an empty
        // string if that is empty too.
        val label = joinLabelParts(languageName, buildRoleFlagsLabel(role))
        if (TextUtils.isEmpty(label)) {
            val fallback = role.label
            return if (!TextUtils.isEmpty(fallback)) {
                fallback
            } else {
                ""
            }
        }
        return label
    }

    /**
     * Skips empty parts; the first non-empty part is taken as it is, and each later one is
     * combined with the result so far through the exo_item_list string, so ("", "English",
     * "Stereo") formats English with Stereo. The Resources cast happens only when there are two or
     * more non-empty parts.
     */
    fun joinLabelParts(vararg parts: String): String {
        var result = ""
        for (part in parts) {
            if (part.isNotEmpty()) {
                result = if (TextUtils.isEmpty(result)) {
                    part
                } else {
                    (payload as Resources).getString(R.string.exo_item_list, result, part)
                }
            }
        }
        return result
    }

    override fun onAdClicked(view: View) {
        val adView = payload as ApsAdView
        val listener = adView.nlj6u
        if (listener != null) {
            listener.onAdClicked(ApsAdView.ic2ljr4(adView))
        }
    }

    override fun onAdLoaded(view: View) {
        val apsState = ApsAdView.ao9l
        val adView = payload as ApsAdView
        val listener = adView.nlj6u
        if (listener != null) {
            listener.onAdLoaded(ApsAdView.ic2ljr4(adView))
        }
    }

    companion object {
        /**
         * Chooses the arguments for fe085ar.mmncs3: an action equal to any oumyh4nn value of
         * t85st8b_2 gets "fb.gg" and the path action plus "/dialog/", while any other action gets
         * coscya4w_2.dt22njyh() and the path idq2() + "/dialog/" + action.
         */
        private fun buildUri(action: String, extras: Bundle): Uri? {
            val localFbDialogEnums: MutableList<String> = ArrayList<String>()
            for (localFbDialogEnum: t85st8b_2 in t85st8b_2.values()) {
                localFbDialogEnums.add(localFbDialogEnum.oumyh4nn)
            }
            if (localFbDialogEnums.contains(action)) {
                return fe085ar.mmncs3(
                    extras,
                    String.format("%s", *arrayOf<Any>("fb.gg")),
                    action + "/dialog/"
                )
            }
            return fe085ar.mmncs3(
                extras,
                coscya4w_2.dt22njyh(),
                oumyh4nn_2.idq2() + "/dialog/" + action
            )
        }
    }
}
