package app.jigsaw.action

import android.app.Activity
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.analytics.PlayTimeTracker
import app.download.DownloadResult
import app.download.Failure
import app.download.Success
import app.init.FileUtils
import app.jigsaw.detail.DownloadedLambda
import app.jigsaw.detail.JigsawPictureGameViewModel
import app.loadstate.CoroutineLauncher
import app.loadstate.LoadState
import app.nav.BackRoute
import app.nav.NavIntent
import app.nav.NavRoute
import app.prefs.DetailVideoLoader
import app.prefs.PreferenceKeys
import app.state.StateReducerLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ao9l_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ht8lgn6_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ihhvnum_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ms365p12_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.nlj6u_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.oumyh4nn_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p9j70_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.vjsq_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w52dee_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.xpk7oy_2
import jigsaw.loader.JigsawStorage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Which branch runs depends on kind, and target and argument are cast to that branch's types, so a
 * mismatched pair fails with ClassCastException on the first emit.
 */
class StateCollector(val kind: Int, val target: Any?, val argument: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as DownloadResult?
                val vm = target as JigsawPuzzleViewModel
                if (result is Success) {
                    val path = JigsawStorage.resolveResource(vm.detail.uuid, null)
                    FileUtils.hasResource(argument as String, path)
                }
            }

            1 -> {
                val item = value as xpk7oy_2?
                val isLast = (argument as p9j70_2).oumyh4nn.lastOrNull() == item
                val mapped = when (item) {
                    is nlj6u_2 -> ms365p12_2(item.tdp0, isLast)
                    is ht8lgn6_2 -> vjsq_2(item.tdp0, isLast)
                    is ao9l_2 -> w52dee_2(item.tdp0, isLast)
                    is ihhvnum_2 -> oumyh4nn_2(item.tdp0, isLast)
                    null -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                (target as FlowCollector<Any?>).emit(mapped)
            }

            2 -> {
                val prefs = value as Preferences
                (target as FlowCollector<Any?>).emit(DetailVideoLoader(prefs[PreferenceKeys.route]))
            }

            3 -> {
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // Remember the failure for the caller before rethrowing it.
                    (argument as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrowing lets the flow still see the failure; the ref only lets the caller
                    // inspect it afterwards.
                    throw e
                }
            }

            4 -> {
                val collector = target as FlowCollector<Any?>
                (argument as suspend (Any?) -> Unit).invoke(value)
                collector.emit(value)
            }

            5 -> emitStart((value as Number).toInt())

            6 -> {
                val intent = value as NavIntent?
                val activity = target as Activity?
                if (activity != null && activity.isFinishing || activity != null && activity.isDestroyed) return
                val navController: NavController = argument as NavHostController
                // This is outside the try, so a null intent throws instead of being ignored.
                intent!!
                try {
                    when (intent) {
                        is BackRoute -> {
                            val route = intent.route
                            if (route != null) {
                                navController.popBackStack(route, intent.inclusive, false)
                            } else if (intent.checkPrevious) {
                                // Pops only when an entry lies beneath the current one, so this
                                // path never empties the back stack.
                                if (navController.previousBackStackEntry != null) {
                                    navController.popBackStack()
                                }
                            } else {
                                navController.popBackStack()
                            }
                        }

                        is NavRoute -> navController.navigate(intent.route, NavOptionsLambda(11, intent, navController))

                        else -> throw NoWhenBranchMatchedException()
                    }
                } catch (e: Throwable) {
                    // Navigation failures are ignored.
                }
            }

            else -> {
                val result = value as DownloadResult?
                if (PlayTimeTracker.isTracking && PlayTimeTracker.startTime != 0L) {
                    val accumulated = PlayTimeTracker.accumulatedTime
                    PlayTimeTracker.accumulatedTime =
                        (System.currentTimeMillis() - PlayTimeTracker.startTime).coerceAtLeast(0L) + accumulated
                }
                PlayTimeTracker.isWaiting = false
                PlayTimeTracker.lastResumeTime = System.currentTimeMillis()
                val failed = result is Failure
                val vm = target as JigsawPictureGameViewModel
                if (failed) {
                    vm.downloadState = LoadState.Failed
                    vm.updateState(StateReducerLambda(28))
                    PlayTimeTracker.trackEvent(vm.detail, "downloadFail")
                } else if (result is Success) {
                    val path = JigsawStorage.resolveResource(vm.detail.uuid, null)
                    val ready = FileUtils.hasResource(argument as String, path)
                    // A Success whose resource check fails is still recorded as Failed.
                    vm.downloadState = if (ready) LoadState.Success else LoadState.Failed
                    CoroutineLauncher.launch(vm, null, DownloadedLambda(vm, null), 3)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun emitStart(count: Int) {
        // Counts of zero or below are ignored; the flag makes START go out only once, however many
        // positive counts follow.
        if (count <= 0) return
        val started = target as Ref.BooleanRef
        if (started.element) return
        started.element = true
        (argument as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}
