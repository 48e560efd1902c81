package com.renleria.framework

import android.app.Application
import android.content.res.Configuration
import app.firestore.AppContextHolder
import app.window.WindowUtils
import coil.ImageLoader

/**
 * Base of the app's Application: publishes the application context to AppContextHolder and the
 * display metrics to WindowUtils before anything else starts, and again on a configuration change.
 */
open class ApplicationBase : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.appContext = this
        readDisplayMetrics()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        readDisplayMetrics()
    }

    /**
     * The app's shared image loader, built by the subclass; the base has none.
     */
    open fun createImageLoader(): ImageLoader? = null

    private fun readDisplayMetrics() {
        val metrics = resources.displayMetrics
        val config = resources.configuration
        WindowUtils.density = metrics.density
        // Pixels per scaled dp: the density times the user's font scale.
        WindowUtils.fontScale = metrics.density * config.fontScale
        WindowUtils.screenWidth = metrics.widthPixels
        WindowUtils.screenHeight = metrics.heightPixels
        WindowUtils.isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        WindowUtils.isTablet = config.smallestScreenWidthDp >= 600
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarId != 0) {
            WindowUtils.statusBarHeight = resources.getDimensionPixelSize(statusBarId)
        }
    }
}
