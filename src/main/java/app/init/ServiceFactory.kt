/*
 * Maps an integer index to a supplier that either builds an object or runs a side effect and
 * returns Unit. Results include handlers, preference stores, a configured Retrofit client and its
 * API, app and install records, revenue configs, and reflectively loaded ad and messaging
 * implementations. Branches share state through AdState, RuntimeState and DebugLogger. Some
 * branches rely on earlier state: index 2 needs AdState.backgroundThread, index 14 needs
 * AdState.retrofit to hold a Retrofit, and index 12 changes how index 8 behaves.
 */
package app.init

import android.app.ActivityManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.core.content.ContextCompat
import ads.BaseAdAdapter
import app.config.StorageConfig
import app.firestore.AppContextHolder
import app.guide.debug.DebugLogger
import app.host.DebugRoute
import app.host.JigsawRouter
import app.info.AppInfo
import app.info.ChannelInfo
import app.info.RunningInfo
import app.info.RuntimeState
import app.navigation.dispatchClearBackStack
import app.navigation.navigate
import app.resources.StringIds
import app.revenue.RevenueManager
import app.storage.MmkvPreferences
import app.toast.ToastHelper
import com.google.gson.Gson
import com.renleria.puzzle.bean.revenue.RevenueConfig
import com.renleria.messagefcm.FcmMessageImpl
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.ProgressAttr
import io.paths.PathUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import net.dns.HybridDns
import net.landevex.ErrorInterceptor
import net.landevex.HeaderInterceptor
import net.landevex.RetryInterceptor
import net.landevex.SignInterceptor
import net.lookup.DnsFallback
import net.resolver.DnsSource
import network.ApiClient
import puzzle.api.PuzzleApi
import retrofit2.Retrofit
import java.util.Locale

/**
 * Each instance is a zero-argument function fixed to one index, and the result type depends on the
 * branch, so callers must cast what invoke returns.
 */
class ServiceFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> Handler(Looper.getMainLooper())
        // The thread is started here because a HandlerThread has a looper only after start, and
        // index 2 builds a Handler on that looper.
        1 -> HandlerThread("BgHandlerThread").apply { start() }
        2 -> Handler(AdState.backgroundThread.value.looper)
        3 -> {
            // Makes sure the channel info is initialized before the adapter is created
            RuntimeState.channelState.value
            // Any Exception, whether a missing class, a missing no-arg constructor or a failed
            // cast, yields null, so callers must handle a null adapter.
            try {
                val constructor = Class.forName("com.renleria.ads.AdsGooglePlay").getDeclaredConstructor()
                constructor.isAccessible = true
                constructor.newInstance() as BaseAdAdapter
            } catch (e: Exception) {
                null
            }
        }
        4 -> try {
            val constructor = Class.forName("com.renleria.ads.AdsMock").getDeclaredConstructor()
            constructor.isAccessible = true
            constructor.newInstance() as BaseAdAdapter
        } catch (e: Exception) {
            null
        }
        // Several branches create MmkvPreferences under the same root directory, and only the
        // store name tells them apart.
        5 -> MmkvPreferences(StorageConfig.rootDir(), "select_piece")
        6 -> MmkvPreferences(StorageConfig.rootDir(), "tips_record")
        // The timestamp is read again on every invoke, not cached here.
        7 -> System.currentTimeMillis()
        8 -> {
            val debugEnabled = DebugLogger.debugEnabledState.value
            // If debug is enabled, this navigates to the debug route; otherwise it opens a web
            // page whose title comes from a string resource.
            if (debugEnabled) {
                JigsawRouter.navigate(DebugRoute.instance.route)
            } else {
                val titleRes = StringIds.settings_privacy
                var title: String? = null
                // A zero resource id skips the lookup entirely.
                if (titleRes != 0) {
                    try {
                        title = AppContextHolder.appContext.resources.getString(titleRes)
                    } catch (e: Throwable) {
                        // A missing context or resource leaves the title unset
                    }
                }
                JigsawRouter.openWebPage(title!!, "https://docs.example/privacy_policy.html")
            }
            Unit
        }
        9 -> {
            val titleRes = StringIds.settings_service
            var title: String? = null
            if (titleRes != 0) {
                try {
                    title = AppContextHolder.appContext.resources.getString(titleRes)
                } catch (e: Throwable) {
                    // A missing context or resource leaves the title unset
                }
            }
            JigsawRouter.openWebPage(title!!, "https://docs.example/terms_of_services.html")
            Unit
        }
        10 -> MmkvPreferences(StorageConfig.rootDir(), "setting_record")
        11 -> {
            dispatchClearBackStack()
            Unit
        }
        12 -> {
            ToastHelper.showText("进入Debug模式")
            // Setting this flag makes later index 8 calls take the debug-route branch.
            DebugLogger.debugEnabledState.value = true
            Unit
        }
        13 -> {
            val client = ApiClient()
            val host = "https://api.example/"
            if (host.isBlank()) {
                throw IllegalArgumentException("host can not empty")
            }
            client.baseUrl = host
            val appInfo = RuntimeState.getAppConfig()
            // A LinkedHashMap keeps the headers in insertion order.
            val headers = LinkedHashMap<String, String>()
            headers["country"] = Locale.getDefault().country
            headers["language"] = AdState.language()
            headers["platform"] = "android"
            headers["app"] = appInfo.pkName
            headers["version"] = "1.0.5"
            // Makes sure the channel info is initialized
            RuntimeState.channelState.value
            headers["channel"] = "gp"
            // The install day count comes from the running-info record that index 22 builds.
            headers["install_day"] = RuntimeState.getRunningInfo().installDayCount().toString()
            // Interceptors are added in this sequence: header, sign, retry, error.
            client.addInterceptor(HeaderInterceptor(headers))
            client.addInterceptor(SignInterceptor())
            client.addInterceptor(RetryInterceptor(3, 300L))
            client.logging = true
            client.settings.dnsResolver = HybridDns(DnsSource(), DnsFallback(28))
            client.addInterceptor(ErrorInterceptor())
            client.buildRetrofit()
        }
        // The cast throws ClassCastException if AdState.retrofit does not hold a Retrofit.
        14 -> (AdState.retrofit.value as Retrofit).create(PuzzleApi::class.java)
        15 -> MmkvPreferences(StorageConfig.rootDir(), "game_coins")
        // The default MutableSharedFlow has no replay or buffer, so values emitted with no
        // subscribers are dropped.
        16 -> MutableSharedFlow<Any?>()
        17 -> PathUtils.channelMarker.value + "mmkv/"
        18 -> PathUtils.slashMarker.value + "mmkv/"
        19 -> Gson()
        20 -> MmkvPreferences(StorageConfig.rootDir(), "appEnv")
        21 -> {
            val installInfo = RuntimeState.installInfoState.value
            val storedVersion = installInfo.getString("last_version", null)
            val lastVersion: String
            val isUpgrade: Boolean
            // On a first run there is no stored version, so the current one is written and the
            // launch counts as an upgrade.
            if (storedVersion == null) {
                RuntimeState.installInfoState.value.putString("last_version", "1.0.5")
                lastVersion = "1.0.5"
                isUpgrade = true
            } else {
                lastVersion = storedVersion
                // Compares the current version with the stored one, part by part
                val diff = run {
                    if (storedVersion.isEmpty()) {
                        return@run 1
                    }
                    // dropLastWhile removes empty trailing parts, so "1.0." splits to two parts.
                    val currentParts = "1.0.5".split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val storedParts = storedVersion.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (i in 0 until minOf(currentParts.size, storedParts.size)) {
                        val current = try {
                            currentParts[i].toInt()
                        } catch (e: Throwable) {
                            // A part that does not parse as an Int counts as 0.
                            0
                        }
                        val stored = try {
                            storedParts[i].toInt()
                        } catch (e: Throwable) {
                            0
                        }
                        if (current != stored) {
                            return@run current - stored
                        }
                    }
                    currentParts.size - storedParts.size
                }
                // Only an exact match counts as no upgrade, so a stored version newer than the
                // current one (a negative diff) also rewrites the store and sets isUpgrade.
                if (diff == 0) {
                    isUpgrade = false
                } else {
                    RuntimeState.installInfoState.value.putString("last_version", "1.0.5")
                    isUpgrade = true
                }
            }
            val context = AppContextHolder.appContext
            // Get totalRam
            val totalRam = runCatching {
                val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager?.getMemoryInfo(memoryInfo)
                memoryInfo.totalMem
            }.getOrNull() ?: 0L
            AppInfo(
                pkName = context.packageName,
                memorySize = totalRam,
                versionChanged = isUpgrade,
                lastVersion = lastVersion
            )
        }
        22 -> {
            val installInfo = RuntimeState.installInfoState.value
            var installTime = installInfo.getLong("install_time", -1)
            var isFirst = false
            
            // A missing value (the -1 default) or any non-positive value counts as a fresh
            // install: now is stored and migrated is set to true.
            if (installTime <= 0) {
                installTime = System.currentTimeMillis()
                RuntimeState.installInfoState.value.putLong("install_time", installTime)
                isFirst = true
            }
            
            // currentInstallTime is set only while it is non-positive, so it keeps its first value
            // for later calls in the same process.
            if (RuntimeState.currentInstallTime <= 0) {
                RuntimeState.currentInstallTime = System.currentTimeMillis()
            }
            
            RunningInfo(installTime).also {
                it.migrated = isFirst
                it.lastOpenTime = RuntimeState.currentInstallTime
            }
        }
        23 -> ChannelInfo()
        24 -> {
            val configs = mutableListOf<RevenueConfig>()
            // Four configs are created, ordered by ascending amount: 0.01, 0.03, 0.05 and 0.1.
            configs.add(RevenueManager.createConfig("ad_revenue_001", 0.01))
            configs.add(RevenueManager.createConfig("ad_revenue_003", 0.03))
            configs.add(RevenueManager.createConfig("ad_revenue_005", 0.05))
            configs.add(RevenueManager.createConfig("ad_revenue_010", 0.1))
            configs
        }
        25 -> {
            // Makes sure the channel info is initialized before the message service is created
            RuntimeState.channelState.value
            // As with the ad adapters, any Exception during loading returns null.
            try {
                val constructor = Class.forName("com.renleria.messagefcm.FcmMessageImpl").getDeclaredConstructor()
                constructor.isAccessible = true
                constructor.newInstance() as FcmMessageImpl
            } catch (e: Exception) {
                null
            }
        }
        // Indices 26 and 27 have no default and always throw, so a value must be provided some
        // other way before they are requested.
        26 -> throw IllegalStateException("Must be provided first")
        27 -> throw IllegalStateException("Must be provided first")
        // Every index outside 0 to 28, including negative ones, falls to ProgressAttr.gson.
        28 -> CollectionAttr.gson
        else -> ProgressAttr.gson
    }
}
