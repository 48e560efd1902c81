/*
 * Prepares the activity in onCreate. It reads several static members first, attaches analytics,
 * ad, navigation, tracking, guide and sound observers to the lifecycle, and makes the window draw
 * edge to edge with system bars hidden. It then installs the Compose content and passes the launch
 * intent to the push handler and then the deep-link handler. onNewIntent stores and routes each
 * later intent the same way, and onWindowFocusChanged hides the bars again. Touch and generic
 * motion dispatch turn any thrown error into an unconsumed event.
 */
package com.renleria.puzzle.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import ads.AdLifecycleObserver
import ads.AdManager
import ads.AdProvider
import app.analytics2.Analytics
import com.renleria.framework.ActivityBase
import app.coroutines.DeepLinkHandler
import app.guide.observer.GuideLifecycleObserver
import app.guide.observer.AdState
import app.home2.RouteNavigator
import app.host.JigsawRouter
import app.host.ScreenLambdas
import app.info.AppLifecycleObserver
import app.info.RuntimeState
import navigation.NavigationObserver
import app.push.PushIntentHandler
import app.resources.ColorIds
import app.sound.SoundLifecycleObserver
import app.sound.SoundPlayer
import app.stats.ActivityTimeObserver
import app.stats.LifecycleTracker

class MainActivity : ActivityBase() {

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        // Touching the object makes sure it is initialized before its observer runs
        RuntimeState.dayCount
        lifecycle.addObserver(AppLifecycleObserver(0))

        // Any Throwable from fetching or attaching the analytics service is swallowed, so onCreate
        // carries on; a null service means nothing is attached.
        try {
            Analytics.getService()?.attachLifecycle(lifecycle)
        } catch (_: Throwable) {
        }

        // Like RuntimeState above, this is read only for its side effect, before the ad delegate
        // and the ad observer are attached.
        AdManager.holder
        try {
            AdProvider.getDelegate()?.attachLifecycle(lifecycle)
        } catch (_: Throwable) {
        }
        AdLifecycleObserver(lifecycle, 0).let {
            lifecycle.addObserver(it)
        }

        // Content draws behind the system bars; the status bar becomes transparent, while the
        // navigation bar takes the white color resource.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = getColor(ColorIds.white)

        // A light appearance gives dark bar icons, suited to light content drawn behind them.
        WindowInsetsControllerCompat(window, window.decorView).run {
            isAppearanceLightStatusBars = true
        }
        WindowInsetsControllerCompat(window, window.decorView).run {
            isAppearanceLightNavigationBars = true
        }

        // Hides both system bars, and a swipe shows them only transiently; onWindowFocusChanged
        // runs the same block again.
        window?.let {
            WindowInsetsControllerCompat(it, it.decorView).let { controller ->
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(android.view.WindowInsets.Type.systemBars())
            }
        }

        // The root content is kept in lowered form (ScreenLambdas.screenLambda); it is invoked with
        // the composer of the content lambda, through its public type.
        setContent { (ScreenLambdas.screenLambda as ComposableLambda).invoke(currentComposer, 0) }

        // Observers added during onCreate are brought up to the current lifecycle state at once
        // and receive later start and resume events in the order they are added here.
        NavigationObserver(RouteNavigator, 1).apply {
            lifecycle.addObserver(this)
        }
        NavigationObserver(JigsawRouter, 1).apply {
            lifecycle.addObserver(this)
        }

        LifecycleTracker(1).let {
            lifecycle.addObserver(it)
        }
        ActivityTimeObserver().let {
            lifecycle.addObserver(it)
        }
        LifecycleTracker(0).let {
            lifecycle.addObserver(it)
        }
        LifecycleTracker(2).let {
            lifecycle.addObserver(it)
        }

        AdState.state
        lifecycle.addObserver(
            GuideLifecycleObserver()
        )

        SoundPlayer.soundPool
        lifecycle.addObserver(
            SoundLifecycleObserver()
        )

        // The push handler runs before the deep-link handler on the launch intent; onNewIntent
        // keeps the same order.
        PushIntentHandler.handleIntent(intent)

        DeepLinkHandler.handleIntent(intent)
    }

    override fun onWindowFocusChanged(isFocus: Boolean) {
        super.onWindowFocusChanged(isFocus)
        window?.let {
            WindowInsetsControllerCompat(it, it.decorView).let { controller ->
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(android.view.WindowInsets.Type.systemBars())
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so getIntent returns this newest one from now on.
        setIntent(intent)

        PushIntentHandler.handleIntent(intent)

        DeepLinkHandler.handleIntent(intent)
    }

    /**
     * Any Throwable from the view hierarchy is swallowed, and the event is reported as not
     * consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.dispatchTouchEvent(ev)
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Same guard as dispatchTouchEvent, applied to non-touch motion events.
     */
    override fun dispatchGenericMotionEvent(ev: MotionEvent): Boolean {
        return try {
            super.dispatchGenericMotionEvent(ev)
        } catch (_: Throwable) {
            false
        }
    }
}
