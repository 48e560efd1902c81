/*
 * Starts the app process and supplies its image loader. On Android P and later, each secondary
 * process gets its own WebView data directory, and toasts are styled. Then, only in the main
 * process, analytics, ads, a one-time background database load and push messaging are set up.
 * createImageLoader builds a loader with crossfade, RGB565 decoding, disk and memory caching, and
 * an OkHttp client with 30-second timeouts, a shared executor and custom DNS.
 */
package com.renleria.puzzle

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.support.multidex.MultiDex
import android.webkit.WebView
import androidx.compose.ui.graphics.toArgb
import ads.AdProvider
import app.analytics2.AnalysisConfig
import app.analytics2.Analytics
import com.renleria.framework.ApplicationBase
import com.renleria.framework.jni.JigsawJNI
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import concurrent.ExecutorHolder
import coroutine.CoroutineLauncher
import dispatch.DispatcherHolder
import coil.ImageLoader
import app.debug.ImageLoaderBuilder
import app.debug.Loadable
import coil.memory.MemoryCache
import message.PushMessageListener
import net.dns.HybridDns
import net.lookup.DnsFallback
import net.resolver.DnsSource
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import options.LoaderOptions
import plugin.PluginHolder
import app.db.JigsawRepository
import app.db.JigsawSyncLoader
import app.push.PushIntentHandler
import remoteconfig.AdConfigHolder
import coil.request.CachePolicy
import theme.AppColors
import app.toast.ToastHelper
import image.request.CrossfadeStrategyFactory
import java.util.concurrent.TimeUnit

class Application : ApplicationBase(), Loadable {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        // MultiDex.install runs right after super.attachBaseContext and before onCreate, so
        // classes in secondary dex files can be loaded when startup code needs them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/renleria/puzzle/Application;->onCreate()V")
        // DexBridge receives this application before onCreateInternal runs, so its setup comes
        // before super.onCreate and all the startup below.
        DexBridge.appClassOnCreateBefore(this)
        onCreateInternal()
    }

    private fun onCreateInternal() {
        super.onCreate()

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = getProcessName()
                if (packageName != processName) {
                    // Android P and later do not allow several processes to share one WebView data
                    // directory, so each secondary process adds its own name as a suffix. The call
                    // throws if WebView was already used in this process, and the catch absorbs
                    // that.
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (e: Throwable) {
        }

        ToastHelper.defaultParams.apply {
            // -1 is 0xFFFFFFFF as a packed ARGB int, which is opaque white, the same format toArgb
            // gives the background.
            textColor = -1
            backgroundColor = AppColors.primary.toArgb()
        }

        var isMainProcess = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) {
                isMainProcess = false
            }
        } else {
            // Before P, getProcessName is not available, so the process is found by pid in the
            // running-process list. A null list or any error falls back to treating this as the
            // main process.
            try {
                val pid = Process.myPid()
                val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                for (info in activityManager.runningAppProcesses) {
                    if (info.pid == pid && packageName != info.processName) {
                        isMainProcess = false
                        break
                    }
                }
            } catch (e: Throwable) {
                isMainProcess = true
            }
        }
        // Secondary processes stop here, so only the WebView suffix and the toast style apply to
        // them. Analytics, ads, the database load and push run only in the main process.
        if (!isMainProcess) return

        val analysisConfig = AnalysisConfig(
            JigsawJNI.thinkingDataId(),
            JigsawJNI.thinkingDataUrl()
        )
        try {
            // A null platform skips init, and any thrown error is swallowed, so a failed analytics
            // setup does not block the ad, database and push setup that follows.
            Analytics.platform()?.init(this, analysisConfig)
        } catch (e: Throwable) {
        }

        // The ad config is read once, as its current value, before the adapter is initialized with
        // it.
        val adConfig = AdConfigHolder.adConfig.value
        try {
            AdProvider.adapter()?.init(this, adConfig)
        } catch (e: Throwable) {
        }

        // The attribute cache is read under its own lock. isReady is set before launching, so a
        // repeat call skips the database load; the loader clears it when done.
        val pending = JigsawRepository.attrCache
        val hasPending = synchronized(pending) { pending.isNotEmpty() }
        if (!hasPending && !JigsawRepository.isReady) {
            JigsawRepository.isReady = true
            // The load runs on the io dispatcher, so onCreate returns without waiting for it.
            CoroutineLauncher.launch(DispatcherHolder.io) { JigsawSyncLoader().load() }
        }

        // fails if a plugin has been registered
        if (PluginHolder.plugin.value != null) {
            throw ClassCastException()
        }

        // init runs before setListener on the same holder value, and if the holder is empty both
        // calls are skipped.
        PushIntentHandler.messageHolder.value?.init(this)
        val listener = PushMessageListener()
        PushIntentHandler.messageHolder.value?.setListener(listener)
    }

    /**
     * Each defaults.copy keeps the fields set by earlier copies, so the crossfade, RGB565, disk
     * cache and memory cache settings all build up on one defaults object.
     */
    override fun createImageLoader(): ImageLoader {
        val builder = ImageLoaderBuilder(this)
        val crossfade = CrossfadeStrategyFactory(100)
        builder.defaults = builder.defaults.copy(transitionFactory = crossfade)
        // RGB565 uses 2 bytes per pixel instead of 4 for images without alpha, which halves their
        // bitmap memory.
        builder.defaults = builder.defaults.copy(allowRgb565 = true)
        builder.options = LoaderOptions.copyWith(builder.options, true, 30)
        val enabled = CachePolicy.ENABLED
        builder.defaults = builder.defaults.copy(diskCachePolicy = enabled)
        // The memory cache is built lazily on first use and sized at 40% of the app's available
        // memory. It holds strong references only, so evicted bitmaps are not kept reachable
        // through weak references.
        builder.memoryCache = lazy {
            MemoryCache.Builder(this)
                .maxSizePercent(percent = 0.4)
                .weakReferencesEnabled(enable = false)
                .strongReferencesEnabled(enable = true)
                .build()
        }
        builder.defaults = builder.defaults.copy(memoryCachePolicy = enabled)
        builder.options = LoaderOptions.copyWith(builder.options, false, 27)

        val interceptors = ArrayList<Interceptor>()
        val dns = HybridDns(DnsSource(), DnsFallback(28))
        val httpBuilder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        httpBuilder.readTimeout(30L, unit)
        httpBuilder.writeTimeout(30L, unit)
        httpBuilder.connectTimeout(30L, unit)
        // Network calls run on the shared executor from ExecutorHolder rather than on OkHttp's
        // default pool.
        httpBuilder.dispatcher(Dispatcher(ExecutorHolder.executor.value))
        for (interceptor in interceptors) {
            httpBuilder.addInterceptor(interceptor)
        }
        httpBuilder.dns(dns)
        val client = httpBuilder.build()
        // lazyOf wraps the client that is already built, so the loader gets it with no deferred
        // construction.
        builder.callFactory = lazyOf(client)
        return builder.build()
    }
}
