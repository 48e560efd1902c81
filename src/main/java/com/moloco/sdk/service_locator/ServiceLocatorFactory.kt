/*
 * Maps an integer id to the construction of one SDK service, so a single class stands in for many
 * zero-argument factory functions. The companion holds one instance per service id from 0 to 26.
 * Invoking an instance runs the matching branch of the when and returns the result as Any, which
 * leaves casting to the caller. Most branches pull their dependencies through other locators such
 * as NetworkServices, DeviceServices, AnalyticsServices or TrackingServices, so building one
 * service can set off the building of others. Nothing is cached here, and reuse depends on how
 * callers hold what they get back.
 */
package com.moloco.sdk.service_locator

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import appcontext.ApplicationContext
import com.google.android.material.internal.ihhvnum_2
import com.google.firebase.messaging.gqptn
import com.moloco.sdk.internal.ServiceScope
import com.moloco.sdk.internal.error.ErrorReportingService
import com.moloco.sdk.internal.error.crash.CrashHandler
import com.moloco.sdk.internal.error.crash.CrashReportingService
import com.moloco.sdk.internal.error.crash.filters.SdkCrashFilter
import com.moloco.sdk.internal.http.HttpClientConfigurator
import com.moloco.sdk.internal.services.AndroidEnvironmentService
import com.moloco.sdk.internal.services.AndroidSystemService
import com.moloco.sdk.internal.services.AppInfoService
import com.moloco.sdk.internal.services.DeviceContextService
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.LifecycleAnalyticsTracker
import com.moloco.sdk.internal.services.LoadState
import com.moloco.sdk.internal.services.PieceState
import com.moloco.sdk.internal.services.PressCallback
import com.moloco.sdk.internal.services.TimeProviderService
import com.moloco.sdk.internal.services.analytics.AnalyticsService
import com.moloco.sdk.internal.services.config.ConfigService
import com.moloco.sdk.internal.services.events.EventConfigDefaults
import com.moloco.sdk.internal.services.events.EventConfigHolder
import com.moloco.sdk.internal.services.init.InitApi
import com.moloco.sdk.internal.services.init.InitPayloadService
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.proto.ProtoService
import com.moloco.sdk.internal.services.usertracker.UserIdentifierRepository
import com.moloco.sdk.internal.services.usertracker.UserTrackerService
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfigDefaults
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaLoader
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.AndroidPersistentWorker
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequestImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportModule
import downloader.MediaDownloader
import io.ktor.client.HttpClient
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import lambdas.MergedLambda
import storage.CacheDirectoryProvider

/**
 * ServiceLocatorFactory is a factory object responsible for providing instances of various services used in the application.
 */
internal class ServiceLocatorFactory(arity: Int, @JvmField val id: Int) : Lambda<Any>(arity), () -> Any {
    /**
     * Arity 0 marks each entry as a no-argument function, and the second argument is the id that
     * invoke matches on. Id 27 has no entry here and is only created inside branch 23.
     */
    companion object {
        @JvmField val analyticsService = ServiceLocatorFactory(0, 0)
        @JvmField val errorReportingService = ServiceLocatorFactory(0, 1)
        @JvmField val lifecycleAnalyticsTracker = ServiceLocatorFactory(0, 2)
        @JvmField val configService = ServiceLocatorFactory(0, 3)
        @JvmField val crashReportingService = ServiceLocatorFactory(0, 4)
        @JvmField val appInfoService = ServiceLocatorFactory(0, 5)
        @JvmField val loadState = ServiceLocatorFactory(0, 6)
        @JvmField val connectivityService = ServiceLocatorFactory(0, 7)
        @JvmField val deviceInfoService = ServiceLocatorFactory(0, 8)
        @JvmField val environmentService = ServiceLocatorFactory(0, 9)
        @JvmField val initApi = ServiceLocatorFactory(0, 10)
        @JvmField val initService = ServiceLocatorFactory(0, 11)
        @JvmField val initPayloadService = ServiceLocatorFactory(0, 12)
        @JvmField val mediaLoader = ServiceLocatorFactory(0, 13)
        @JvmField val mediaConfig = ServiceLocatorFactory(0, 14)
        @JvmField val systemService = ServiceLocatorFactory(0, 15)
        @JvmField val protoService = ServiceLocatorFactory(0, 16)
        @JvmField val timeProviderService = ServiceLocatorFactory(0, 17)
        @JvmField val serviceScope = ServiceLocatorFactory(0, 18)
        @JvmField val httpClient = ServiceLocatorFactory(0, 19)
        @JvmField val deviceContextService = ServiceLocatorFactory(0, 20)
        @JvmField val persistentHttpRequest = ServiceLocatorFactory(0, 21)
        @JvmField val persistentWorker = ServiceLocatorFactory(0, 22)
        @JvmField val preferencesService = ServiceLocatorFactory(0, 23)
        @JvmField val eventConfig = ServiceLocatorFactory(0, 24)
        @JvmField val userIdentifierRepository = ServiceLocatorFactory(0, 25)
        @JvmField val userTrackerService = ServiceLocatorFactory(0, 26)
    }

    // The id selects which service this factory builds; any other id yields the preferences file.
    override fun invoke(): Any {
        // Most branches construct a new object on every call, so invoking the same entry twice
        // gives two distinct services unless the caller keeps the first one.
        return when (id) {
            // Combines the persistent HTTP request layer, the events tracker and the event config
            // held by TrackingServices.
            0 -> AnalyticsService(
                NetworkServices.persistentHttpRequest(),
                TrackingServices.eventsTracker(),
                TrackingServices.eventConfig.value
            )
            // This branch and branch 4 each build their own ihhvnum_2 from the time provider and
            // transport config, so the two services never share one ihhvnum_2 instance.
            1 -> ErrorReportingService(
                ConfigServices.configService.value,
                ihhvnum_2(TimeServices.timeProviderService(), PersistentTransportModule.transportConfig.value)
            )
            // Depends on AnalyticsServices.analyticsService, so creating the tracker can also
            // force the analytics service and its transport into existence.
            2 -> LifecycleAnalyticsTracker(
                AnalyticsServices.analyticsService.value,
                TimeServices.timeProviderService()
            )
            3 -> ConfigService()
            // The CrashHandler gets a one-element filter list that holds only SdkCrashFilter,
            // together with its own ihhvnum_2.
            4 -> CrashReportingService(
                CrashHandler(
                    listOf(SdkCrashFilter()),
                    ihhvnum_2(TimeServices.timeProviderService(), PersistentTransportModule.transportConfig.value)
                )
            )
            // Each context-based branch creates its own ApplicationContext(null) rather than
            // sharing one instance.
            5 -> AppInfoService(ApplicationContext(null))
            6 -> LoadState(ApplicationContext(null))
            // The entry named connectivityService (id 7) yields a PieceState built from the
            // application context.
            7 -> PieceState(ApplicationContext(null))
            8 -> DeviceInfoService(ApplicationContext(null))
            9 -> AndroidEnvironmentService(ApplicationContext(null))
            // InitApi takes device info, app info, the user tracker and the HTTP client. Because
            // the HTTP client itself reads app and device info, those services can be requested
            // more than once while this single object is built.
            10 -> InitApi(
                DeviceServices.deviceInfoService(),
                DeviceServices.appInfoService(),
                TrackingServices.userTracker.value,
                NetworkServices.httpClient()
            )
            // Wraps the InitApi held by InitServices instead of constructing a new one.
            11 -> InitService(InitServices.initApi.value)
            12 -> {
                // The package name is read once at build time and stays fixed for the life of the
                // payload service.
                val packageName = ApplicationContext(null).packageName
                InitPayloadService(packageName, PersistentTransportModule.transportConfig.value)
            }
            13 -> {
                // Both lazies are captured first and read where needed. mediaConfigLazy.value is
                // read twice, both times from the same holder.
                val mediaConfigLazy = MediaServices.mediaConfig
                val connectivityServiceLazy = DeviceServices.connectivityService
                // gqptn receives the media config, connectivity, error reporting and the HTTP
                // client, and it is then handed to MediaLoader as its third argument.
                val mediaStreamHandler = gqptn(
                    mediaConfigLazy.value,
                    connectivityServiceLazy.value,
                    AnalyticsServices.errorReportingService(),
                    NetworkServices.httpClient()
                )
                val mediaConfigValue = mediaConfigLazy.value
                // The downloader gets the same connectivity, error reporting and HTTP client
                // sources as gqptn, but no media config.
                val mediaDownloader = MediaDownloader(
                    connectivityServiceLazy.value,
                    AnalyticsServices.errorReportingService(),
                    NetworkServices.httpClient()
                )
                val cacheDirectoryProvider = CacheDirectoryProvider(ApplicationContext(null), 1)
                // The argument order is config, downloader, gqptn instance, then cache directory
                // provider.
                MediaLoader(mediaConfigValue, mediaDownloader, mediaStreamHandler, cacheDirectoryProvider)
            }
            // Unlike most branches, this asks the config service for a MediaConfig and passes
            // MediaConfigDefaults.DEFAULT as the default value.
            14 -> ConfigServices.configService.value.getConfig(MediaConfig::class.java, MediaConfigDefaults.DEFAULT)
            15 -> AndroidSystemService(ApplicationContext(null))
            16 -> ProtoService()
            17 -> TimeProviderService()
            18 -> ServiceScope()
            // App info, device info and Moloco.appKey are read when the client is built. A client
            // created before the key is set keeps whatever appKey held at that moment.
            19 -> {
                val appInfo = DeviceServices.appInfoService().getAppInfo()
                val deviceInfo = DeviceServices.deviceInfoService().getDeviceInfo()
                val appKey = Moloco.appKey
                HttpClient(HttpClientConfigurator(appInfo, appKey, deviceInfo, 2))
            }
            20 -> DeviceContextService(ApplicationContext(null), DeviceServices.deviceInfoService())
            21 -> PersistentHttpRequestImpl(NetworkServices.persistentWorker.value)
            22 -> AndroidPersistentWorker(ApplicationContext(null))
            // Every call creates a new DataStore over the same file. DataStore allows only one
            // active instance per file in a process, so this branch must run at most once.
            23 -> {
                // The store's file is supplied by the factory entry for the preferences file.
                @Suppress("UNCHECKED_CAST")
                val produceFile = ServiceLocatorFactory(0, 27) as () -> File
                // The arguments are no corruption handler (null), no migrations, and a dedicated
                // IO scope under a SupervisorJob so that one failing child does not cancel the
                // others.
                val store = PreferenceDataStoreFactory.create(
                    null,
                    emptyList(),
                    CoroutineScope(Dispatchers.IO + SupervisorJob()),
                    produceFile
                )
                PressCallback(store)
            }
            24 -> {
                // The holder starts with EventConfigDefaults.DEFAULT, and later code can replace
                // config on this same holder.
                val holder = EventConfigHolder()
                holder.config = EventConfigDefaults.DEFAULT
                holder
            }
            // Built on StorageServices.preferencesService, so the repository depends on the
            // DataStore created in branch 23's path.
            25 -> UserIdentifierRepository(StorageServices.preferencesService.value)
            // MergedLambda(26) is passed as the first argument, alongside the repository taken
            // from TrackingServices.
            26 -> UserTrackerService(MergedLambda(26), TrackingServices.userIdentifierRepository.value)
            else -> ApplicationContext(null).preferencesDataStoreFile("moloco_sdk_preferences")
        }
    }
}
