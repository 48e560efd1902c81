/*
 * Builds several unrelated results from the same two fields, _instance and _value, and each method
 * casts them to the types it needs, so which methods work depends on what the constructor stored.
 * It can build a transport backend registry, build share-dialog parameter bundles, handle
 * AppsFlyer conversion callbacks, look up backend factory classes in service meta-data, derive
 * coil image Options and cache an unmodifiable copy of a map. findBackendFactory and asMap fill
 * _value lazily on their first call and reuse it after that. A call whose casts don't match the
 * stored objects throws ClassCastException.
 */
package app.bootstrap

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.internal.mpon6vm_2
import com.facebook.share.model.ShareContent
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.moloco.sdk.internal.publisher.cv6bbft_2
import com.facebook.share.internal.LegacyNativeDialogParameters
import com.facebook.share.internal.NativeDialogParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.HashMap

import analytics.appsflyer.AppsFlyerAnalytics
import coil.request.CachePolicy as CacheMode
import coil.request.ErrorResult as FailureResult
import coil.request.Options as ImageOptions
import coil.request.NullRequestDataException as MissingDataException
import coil.request.ImageRequest as WatermarkPainter
import app.jigsaw.util.HardwareBitmapCheck
import app.jigsaw.util.NetworkMonitor
import app.jigsaw.util.RequestUtils

import coil.size.Scale as ScaleMode
import coil.size.Size as TargetSize
import coil.size.Dimension

import inject.InstanceHolder
import inject.ValueFactory

import app.storage.CommonCategory

import provider.ObjectProvider

import app.analytics2.Analytics

import transport.BackendRegistry
import transport.CreationContextSource

open class AppBootstrap : mpon6vm_2, ValueFactory, AppsFlyerConversionListener {
    /**
     * The first input of every method, cast to a context, holder, application, map or monitor as
     * that method needs; no method here reassigns it after construction.
     */
    @JvmField
    var _instance: Any? = null
    /**
     * The second input; findBackendFactory and asMap also use it as a cache that they fill only
     * while it is null, so a non-null value given at construction is used as-is and the build is
     * skipped.
     */
    @JvmField
    var _value: Any? = null

    constructor(instance: Any?, value: Any?) {
        this._instance = instance
        this._value = value
    }

    /**
     * Kind 10 prepares an empty String map for asMap and leaves the cache null; 11 stores the Int
     * 1 in both fields; any other kind acts like 10 and also nulls _value, which the delegated
     * call has already left null.
     */
    constructor(kind: Int) : this(null, null) {
        when (kind) {
            10 -> this._instance = HashMap<String, String>()
            11 -> {
                this._instance = 1
                this._value = 1
            }
            else -> {
                this._instance = HashMap<String, String>()
                this._value = null
            }
        }
    }

    /**
     * Leaves both fields null; any method reached before they are assigned fails its first cast.
     */
    constructor()

    /**
     * Each call asks the provider in _value for a fresh creation context and returns a new
     * BackendRegistry; nothing is cached.
     */
    override fun get(): Any {
        val ctx = (this._instance as InstanceHolder).instance as Context
        val creationContext = (this._value as ObjectProvider<*>).get()
        return BackendRegistry(ctx, creationContext as CreationContextSource)
    }

    /**
     * Pairs the value from tdp0() on _instance with the ShareContent in _value, passing false as
     * the last argument.
     */
    override fun getParameters(): Bundle {
        return NativeDialogParameters.create((this._instance as com.facebook.internal.tdp0_2).tdp0(), this._value as ShareContent<*, *>, false)
    }

    /**
     * This callback and the two failure callbacks below change no state.
     */
    override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
    }

    override fun onAttributionFailure(errorMessage: String?) {
    }

    override fun onConversionDataFail(errorMessage: String?) {
    }

    /**
     * Runs four steps in order: store the AppsFlyer UID, classify the install from af_status,
     * handle a first-launch deferred deep link, then tag Crashlytics with the UID. _instance must
     * be the Application and _value the AppsFlyerAnalytics.
     */
    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
        val prefs = CommonCategory.COMMON
        val instance = AppsFlyerLib.getInstance()
        val application = this._instance as Application
        val appsFlyerId = instance.getAppsFlyerUID(application)
        // A null UID leaves any af_user_id stored earlier in place.
        if (appsFlyerId != null) {
            prefs.putString("af_user_id", appsFlyerId)
        }
        if (conversionData != null) {
            // This cast sits outside the try below, so a _value of another type escapes the
            // callback instead of being swallowed.
            val appsFlyerAnalytics = this._value as AppsFlyerAnalytics
            // Any Throwable from parsing, storing or tracking is swallowed, so the deep-link and
            // Crashlytics steps still run.
            try {
                val status = conversionData["af_status"]
                // A missing key or a non-String status counts as absent: it is reported as
                // organic, but organic_from_af is left unchanged.
                val afStatus = if (status is String) status else null
                if (afStatus != null) {
                    // The match ignores case, so "Organic" and "ORGANIC" both take this branch.
                    if (afStatus.equals("organic", ignoreCase = true)) {
                        prefs.putBoolean("organic_from_af", true)
                        Analytics.trackInstallSource("organic", null, null, null, null)
                    } else {
                        prefs.putBoolean("organic_from_af", false)
                        // If any of the four values is not a String, the cast throws; the catch
                        // below swallows it, organic_from_af is already false and none of the four
                        // media fields is stored.
                        val campaign = cv6bbft_2.j1922h1(conversionData["campaign"] as String?)
                        val source = cv6bbft_2.j1922h1(conversionData["media_source"] as String?)
                        val adSet = cv6bbft_2.j1922h1(conversionData["af_adset"] as String?)
                        val adName = cv6bbft_2.j1922h1(conversionData["af_ad"] as String?)
                        prefs.putString("media_campaign", campaign)
                        prefs.putString("media_source", source)
                        prefs.putString("media_ad_set", adSet)
                        prefs.putString("media_ad_name", adName)
                        Analytics.trackInstallSource("non-organic", source, campaign, adSet, adName)
                    }
                } else {
                    Analytics.trackInstallSource("organic", null, null, null, null)
                }
            } catch (th: Throwable) {
            }
            conversionData.toString()
            // Only the Boolean true matches, not the String "true". The flag toggles: on the first
            // such call it goes false to true and the map is forwarded to playAnalysis if one is
            // set; on the next it goes back to false and nothing is forwarded.
            if (conversionData["is_first_launch"] == true) {
                if (appsFlyerAnalytics.deepLinkHandled) {
                    appsFlyerAnalytics.deepLinkHandled = false
                } else {
                    appsFlyerAnalytics.deepLinkHandled = true
                    val deferredDeepLinkHandler = appsFlyerAnalytics.playAnalysis
                    deferredDeepLinkHandler?.onDeepLinkData(conversionData)
                }
            }
        }
        // Reads the UID again; any Exception from this lookup or from Crashlytics is swallowed.
        try {
            val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(application)
            if (appsFlyerUid != null) {
                FirebaseCrashlytics.getInstance().setUserId(appsFlyerUid)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * On the first call it reads the meta-data of the TransportBackendDiscovery service and caches
     * a map from backend name to class name in _value. It returns a new instance of the mapped
     * CctBackendFactory class built with its no-arg constructor, or null when the name is unmapped
     * or loading fails.
     */
    fun findBackendFactory(backendName: String): CctBackendFactory? {
        if (this._value == null) {
            val context = this._instance as Context
            var rawMetadata: Bundle?
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val serviceInfo = packageManager.getServiceInfo(ComponentName(context, TransportBackendDiscovery::class.java), 128)
                    if (serviceInfo != null) {
                        rawMetadata = serviceInfo.metaData
                    } else {
                        rawMetadata = null
                    }
                } else {
                    rawMetadata = null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing service is treated like absent meta-data, so an empty map is cached.
                rawMetadata = null
            }
            val metadataBuilder: Map<String, String>
            if (rawMetadata == null) {
                // The empty map is cached as well, so the meta-data is not read again.
                metadataBuilder = Collections.emptyMap<String, String>()
            } else {
                // Maps each backend name listed under a "backend:<class>" key to that class
                val backends = HashMap<String, String>()
                for (key in rawMetadata.keySet()) {
                    val rawValue = rawMetadata.get(key)
                    if (rawValue is String && key.startsWith("backend:")) {
                        val parts = rawValue.split(",")
                        for (backend in parts) {
                            // Trims every character up to ' ', spaces and control characters
                            // included; for example "a,,b" leaves an empty middle entry, which is
                            // skipped.
                            val name = backend.trim { it <= ' ' }
                            if (!name.isEmpty()) {
                                // substring(8) strips the eight-character "backend:" prefix. For
                                // example, key "backend:a.B" with value "x, y" maps both "x" and
                                // "y" to "a.B". If two keys list the same name, the key iterated
                                // last wins.
                                backends[name] = key.substring(8)
                            }
                        }
                    }
                }
                metadataBuilder = backends
            }
            this._value = metadataBuilder
        }
        @Suppress("UNCHECKED_CAST")
        val string = (this._value as Map<String, String>)[backendName]
        if (string == null) {
            return null
        }
        try {
            // The class is loaded by reflection and its no-arg constructor is called. Each caught
            // failure below returns null, so a caller can't tell an unmapped name from a class
            // that failed to load.
            return Class.forName(string).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor(*arrayOfNulls<Class<*>>(0)).newInstance(*arrayOfNulls<Any?>(0))
        } catch (e: ClassNotFoundException) {
            "Class $string is not found.".toString()
            return null
        } catch (e2: IllegalAccessException) {
            "Could not instantiate $string.".toString()
            return null
        } catch (e3: InstantiationException) {
            "Could not instantiate $string.".toString()
            return null
        } catch (e4: NoSuchMethodException) {
            "Could not instantiate $string".toString()
            return null
        } catch (e5: InvocationTargetException) {
            "Could not instantiate $string".toString()
            return null
        }
    }

    /**
     * Builds coil Options for a request at a resolved size. It passes null for color space and
     * disk cache key and copies headers, tags, parameters and the three cache policies from the
     * request.
     */
    fun createImageRequest(request: WatermarkPainter, size: TargetSize): ImageOptions {
        var bitmapConfig = request.bitmapConfig
        if (bitmapConfig == Bitmap.Config.HARDWARE) {
            // Reached only for HARDWARE, so the config drops to ARGB_8888 when the request
            // disallows hardware or the HardwareBitmapCheck in _value rejects this size.
            if (bitmapConfig == Bitmap.Config.HARDWARE && !request.allowHardware || !(this._value as HardwareBitmapCheck).allowHardware(size)) {
                bitmapConfig = Bitmap.Config.ARGB_8888
            }
        }
        val width = size.width
        val undefined = Dimension.Undefined
        // Example: with a width of 100 and an Undefined height, the scale is FIT whatever
        // request.scale says.
        val scale = if (width != undefined && size.height != undefined) request.scale else ScaleMode.FIT
        // RGB565 stays allowed only if the request allows it and the config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && bitmapConfig != Bitmap.Config.ALPHA_8
        val allowInexactSize = RequestUtils.allowInexactSize(request)
        return ImageOptions(request.context, bitmapConfig, null, size, scale, allowInexactSize, allowRgb565,
                request.premultipliedAlpha, null, request.headers, request.tags, request.parameters,
                request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy)
    }

    /**
     * Rechecks Options at work time. It returns the same instance when nothing changed and a copy
     * with the new config or network policy otherwise.
     */
    fun adjustForHardware(options: ImageOptions): ImageOptions {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        var changed = false
        if (config == Bitmap.Config.HARDWARE && !(this._value as HardwareBitmapCheck).allowHardwareWorker()) {
            config = Bitmap.Config.ARGB_8888
            changed = true
        }
        // Connectivity is queried only when network reads are enabled. Holding the monitor's lock
        // across ensureRegistered and isOnline keeps other code that locks the same monitor from
        // interleaving.
        if (options.networkCachePolicy.readEnabled) {
            val monitor = this._instance as NetworkMonitor
            val online = synchronized(monitor) {
                monitor.ensureRegistered()
                monitor.isOnline
            }
            if (!online) {
                // Example: ENABLED while offline becomes DISABLED, so the request is not sent to
                // the network.
                networkCachePolicy = CacheMode.DISABLED
                changed = true
            }
        }
        if (changed) return ImageOptions(options.context, config, options.colorSpace, options.size, options.scale, options.allowInexactSize, options.allowRgb565, options.premultipliedAlpha, options.diskCacheKey, options.headers, options.tags, options.parameters, options.memoryCachePolicy, options.diskCachePolicy, networkCachePolicy)
        return options
    }

    /**
     * Same inputs as getParameters, but the Bundle comes from LegacyNativeDialogParameters.
     */
    override fun tdp0(): Bundle {
        return LegacyNativeDialogParameters.create((this._instance as com.facebook.internal.tdp0_2).tdp0(), this._value as ShareContent<*, *>, false)
    }

    /**
     * Copies the HashMap in _instance into an unmodifiable map and caches it in _value.
     * Synchronization makes concurrent first calls build only one copy. Changes to the source map
     * after that first call are not reflected.
     */
    @Synchronized
    fun asMap(): Map<*, *> {
        if (this._value == null) {
            @Suppress("UNCHECKED_CAST")
            this._value = Collections.unmodifiableMap(HashMap(this._instance as HashMap<Any?, Any?>))
        }
        return this._value as Map<*, *>
    }

    companion object {
        @JvmStatic
        fun createErrorResult(request: WatermarkPainter, th: Throwable): FailureResult {
            val drawable = when (th) {
                is MissingDataException -> {
                    request.fallback ?: request.error
                }
                else -> {
                    request.error
                }
            }
            return FailureResult(drawable, request, th)
        }
    }
}
