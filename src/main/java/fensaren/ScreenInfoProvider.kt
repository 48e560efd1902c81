/*
 * Holds an optional Context and uses it for two jobs: measuring the current display and wiring a
 * graph of providers. getScreenInfo reads the window size in pixels plus density and converts the
 * pixel size to dp. getGraph builds every provider around one shared ContextHolder, in dependency
 * order, and returns them in a LoadState. Context must be set first, through the two-argument
 * constructor or the field. Without it, getScreenInfo throws a NullPointerException and getGraph
 * throws an IllegalStateException.
 */
package fensaren

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import backoff.BackoffPolicy
import app.bootstrap.AppBootstrap
import container.ComponentContainer
import app.db.insert.CollectionAttrDao
import app.db.insert.ProgressAttrDao
import di.ContextHolder
import di.Providers
import errors.ErrorReporter
import events.EventMapper
import imagecache.ImageCacheModule
import items.ItemsModule
import selector.SelectorFactory

class ScreenInfoProvider {
    var context : Context? =null

    constructor()

    // The variant only tells the callers apart; the context is kept either way.
    constructor(context: Context, variant: Int) {
        this.context = context
    }

    /**
     * Retrieves the logical screen information for the current display:
     * width and height in dp and pixels, density and density dpi.
     * All values are zero when no window manager is available.
     */
    fun getScreenInfo(): com.moloco.sdk.common_adapter_internal.tdp0_2 {
        // A null context throws here; the all-zero result below covers only a missing window
        // manager service.
        val contexts = context!!
        // The zero fallback follows the same argument order as the real result: widthDp, widthPx,
        // heightPx, heightDp, density, dpi.
        val windowManager = ContextCompat.getSystemService(contexts, WindowManager::class.java) ?: return com.moloco.sdk.common_adapter_internal.tdp0_2(0f, 0, 0, 0f, 0f, 0)
        // On API 30 and up, the size comes from the current window bounds while density still
        // comes from resources. Older versions fill every field at once from the default display's
        // real metrics.
        val metrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val densityMetrics = DisplayMetrics().apply {
                density = contexts.resources.displayMetrics.density
                densityDpi = contexts.resources.displayMetrics.densityDpi
                widthPixels = windowManager.currentWindowMetrics.bounds.width()
                heightPixels = windowManager.currentWindowMetrics.bounds.height()
            }
            densityMetrics
        } else {
            DisplayMetrics().apply {
                windowManager.defaultDisplay.getRealMetrics(this)
            }
        }
        val displayMetrics = metrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val pixelDensity = displayMetrics.density
        val dpi = displayMetrics.densityDpi
        // This is float division, since density is a Float, so 1080 px at density 2.75 gives about
        // 392.7 dp and 2400 px gives about 872.7 dp.
        val widthDp = width / pixelDensity
        val heightDp = height / pixelDensity

        return com.moloco.sdk.common_adapter_internal.tdp0_2(
            widthDp,
            width,
            height,
            heightDp,
            pixelDensity,
            dpi
        )
    }

    /**
     * Builds the dependency graph around the set [context].
     *
     * @return A [LoadState] holding the created providers.
     * @throws IllegalStateException If the [Context] is not set.
     */
    fun getGraph(): LoadState {
        val context: Context = context ?: throw IllegalStateException("${Context::class.java.canonicalName} must be set")

        val dependencies = LoadState()
        dependencies.dataProvider =
            Providers.of(
                CollectionDataProviderFactory.INSTANCE
            )
        val contextHolder = ContextHolder(
            context
        )
        dependencies.contextHolder = contextHolder
        // The bootstrap gets its own SelectorFactory built with variant 1, separate from the
        // variant 0 selector stored below, and both share the same contextHolder.
        dependencies.bootstrapProvider =
            Providers.of(
                AppBootstrap(
                    contextHolder,
                    SelectorFactory(contextHolder, 1)
                )
            )
        dependencies.selector = SelectorFactory(dependencies.contextHolder, 0)

        // This reads dependencies.selector and contextHolder, so it must stay after both are
        // assigned. Image caching is wrapped in its own provider inside the items module.
        dependencies.itemsProvider =
            Providers.of(
                ItemsModule(
                    dependencies.selector,
                    Providers.of(
                        ImageCacheModule(
                            dependencies.contextHolder,
                            7
                        )
                    )
                )
            )


        // The DAO is not stored in LoadState. It is shared only by the error reporter, the
        // container and the event mapper built below.
        val collectionDataProvider = CollectionAttrDao(
            dependencies.contextHolder, dependencies.itemsProvider,
            BackoffPolicy(1)
        )
        val errorReporter = ErrorReporter(
            dependencies.dataProvider,
            dependencies.bootstrapProvider,
            collectionDataProvider,
            dependencies.itemsProvider,
            dependencies.itemsProvider
        )
        // One itemsProvider fills the items, grid and list slots alike.
        val componentContainer = ComponentContainer()
        componentContainer.contextHolder = dependencies.contextHolder
        componentContainer.bootstrapProvider = dependencies.bootstrapProvider
        componentContainer.itemsProvider = dependencies.itemsProvider
        componentContainer.collectionAttrDao = collectionDataProvider
        componentContainer.dataProvider = dependencies.dataProvider
        componentContainer.itemsGridProvider = dependencies.itemsProvider
        componentContainer.itemsListProvider = dependencies.itemsProvider

        val eventMapper = EventMapper(
            dependencies.dataProvider,
            dependencies.itemsProvider,
            collectionDataProvider,
            dependencies.itemsProvider
        )

        // This is built last because ProgressAttrDao needs the error reporter, container and event
        // mapper. Each getGraph call builds a fresh graph and caches nothing.
        dependencies.progressProvider =
            Providers.of(
                ProgressAttrDao(
                    errorReporter,
                    componentContainer,
                    eventMapper
                )
            )
        return dependencies
    }
}
