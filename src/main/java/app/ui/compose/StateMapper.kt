/*
 * Maps one input value to a result, choosing the mapping by kind, so a single class can serve as
 * many small one-argument functions. The input is cast to the type each kind expects, so a wrong
 * pairing fails with ClassCastException only when invoked. Some kinds are pure conversions:
 * negating an Int, picking a transition, or narrowing a coroutine context element. Some return an
 * updated copy of a UI state. Others trigger navigation, statistics, logging or debug switches and
 * return Unit. Any kind without its own branch, including 24, is handled as a grid span request.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavGraphBuilder
import app.analytics2.Analytics
import garrarex.EffectParamRegistry
import garrarex.Scene
import app.config.CoinConfig
import app.dialogs.GlobalUiState
import app.guide.debug.DebugLogger
import app.host.JigsawRouter
import app.info.RuntimeState
import app.jigsaw.mapper.CollectionItem
import app.jigsaw.detail.DetailAnalyticsEvent
import app.jigsaw.stats.GameStats
import app.jigsaw.ui.DisposeCleaner
import nordarel.composableRoute
import app.navigation.pages.FirstPage
import app.navigation.pages.FourthPage
import app.home2.TransitionFactory
import app.navigation.pages.SecondPage
import app.navigation.pages.ThirdPage
import app.settings.DeviceSettings
import app.settings.SettingUiState
import app.util.BaseValueEncoder
import app.log.logDebug
import com.renleria.puzzle.data.model.LibraryDetail
import com.renleria.puzzle.data.model.ProgressDetail
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/**
 * The kind is fixed at construction and read on every call; it is the only state the mapper holds.
 */
class StateMapper(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value2: Any?): Any? {
        var stateX: Any?
        when (kind) {
            // The cast only checks that the input is a Float; the value itself is not used, and
            // the result is Unit.
            0 -> {
                value2 as Float
                stateX = Unit
            }
            // Negation maps 40 to -40 and -40 to 40. Int.MIN_VALUE stays Int.MIN_VALUE, because
            // its negation overflows back to itself.
            1 -> { stateX = -(value2 as Int) }
            2 -> { stateX = -(value2 as Int) }
            // Passes the Int through unchanged, unlike the negating kinds around it.
            3 -> { stateX = value2 as Int }
            4 -> { stateX = -(value2 as Int) }
            5 -> { stateX = -(value2 as Int) }
            6 -> {
                val state = value2 as SettingUiState
                // Both settings are compared with true, so a null answer counts as disabled.
                val isVibrationEnabled = DeviceSettings.isVibrationEnabled() == true
                val isSoundEnabled = DeviceSettings.isSoundEnabled() == true
                RuntimeState.getRunningInfo()
                // The copy receives a fixed string followed by the two flags read just above.
                stateX = state.copy("1.0.5", isVibrationEnabled, isSoundEnabled)
            }
            7 -> {
                val detail = value2 as LibraryDetail
                // Navigation to the detail screen happens before the click is counted and logged;
                // kind 14 records statistics first and navigates last.
                JigsawRouter.openDetail(detail)
                GameStats.onPicClicked(detail)
                DetailAnalyticsEvent(detail)
                BaseValueEncoder.logPictureClick(detail)
                stateX = Unit
            }
            8 -> {
                value2 as AnimatedContentTransitionScope<*>
                stateX = fadeOut()
            }
            9 -> {
                value2 as AnimatedContentTransitionScope<*>
                stateX = scaleIn(
                    initialScale = 0.99f,
                    animationSpec = tween(durationMillis = 500),
                )
            }
            10 -> {
                value2 as AnimatedContentTransitionScope<*>
                stateX = scaleOut(
                    targetScale = 0.99f,
                    animationSpec = tween(durationMillis = 500),
                )
            }
            11 -> {
                value2 as AnimatedContentTransitionScope<*>
                stateX = fadeIn()
            }
            12 -> {
                // This is a safe cast: an element that is not a CoroutineDispatcher yields null
                // instead of throwing. An input that is not a CoroutineContext.Element still
                // throws.
                stateX = (value2 as CoroutineContext.Element) as? CoroutineDispatcher
            }
            13 -> {
                stateX = (value2 as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
            }
            14 -> {
                val detail = value2 as ProgressDetail
                GameStats.onPicClicked(detail)
                DetailAnalyticsEvent(detail)
                JigsawRouter.openDetail(detail)
                stateX = Unit
            }
            15 -> {
                val enabled = value2 as Boolean
                // Turning the log sink on forces debugPrefs off first; turning it off leaves
                // debugPrefs as it was.
                if (enabled) {
                    DebugLogger.debugPrefs.value = false
                }
                DebugLogger.logSink.value = enabled
                stateX = Unit
            }
            16 -> {
                val enabled = value2 as Boolean
                // The session flag is set before the analytics call, so it keeps the new value
                // even when that call throws or no service is available.
                DebugLogger.sessionState.value = enabled
                try {
                    Analytics.getService()?.enableLog(2, enabled)
                } catch (e: Throwable) {
                    // switching the analytics log is best effort
                }
                stateX = Unit
            }
            17 -> {
                value2 as DisposableEffectScope
                stateX = DisposeCleaner()
            }
            18 -> {
                value2 as AnimatedContentTransitionScope<*>
                stateX = EnterTransition.None
            }
            19 -> {
                value2 as AnimatedContentTransitionScope<*>
                stateX = ExitTransition.None
            }
            20 -> {
                val builder = value2 as NavGraphBuilder
                // The four pages are registered in order, each with its matching no-animation
                // content from TransitionFactory.
                builder.composableRoute(FirstPage.route, content = TransitionFactory.noAnimationFirst)
                builder.composableRoute(SecondPage.route, content = TransitionFactory.noAnimationSecond)
                builder.composableRoute(ThirdPage.route, content = TransitionFactory.noAnimationThird)
                builder.composableRoute(FourthPage.route, content = TransitionFactory.noAnimationFourth)
                stateX = Unit
            }
            21 -> { stateX = -(value2 as Int) }
            22 -> { stateX = -(value2 as Int) }
            23 -> {
                value2 as Placeable.PlacementScope
                stateX = Unit
            }
            25 -> {
                val coordinates = value2 as LayoutCoordinates
                // Reports the node's top-left corner in root coordinates, found by mapping
                // Offset.Zero, together with its size, under the CollectionUnlock scene.
                EffectParamRegistry.updatePosition(Scene.CollectionUnlock, coordinates.localToRoot(Offset.Zero), coordinates.size)
                stateX = Unit
            }
            26 -> {
                val uiState = value2 as GlobalUiState
                val totalCoins = CoinConfig.getTotalCoins()
                // Rebuilds the global UI state with the coin total read at call time; kind 27 does
                // exactly the same.
                stateX = uiState.copy(totalCoins)
            }
            27 -> {
                val uiState2 = value2 as GlobalUiState
                val totalCoins2 = CoinConfig.getTotalCoins()
                stateX = uiState2.copy(totalCoins2)
            }
            28 -> {
                val data = value2 as CollectionItem
                // The item is logged as a converted detail before the result screen opens.
                logDebug(BaseValueEncoder.toCollectionDetail(data))
                JigsawRouter.openResult(data)
                stateX = Unit
            }
            else -> {
                // The input must be a LazyGridItemSpanScope; with a maxLineSpan of 3, for example,
                // each item gets a span of 3.
                val spanScope = value2 as LazyGridItemSpanScope
                // Every item takes the whole line.
                stateX = GridItemSpan(spanScope.maxLineSpan)
            }
        }
        return stateX
    }
}
