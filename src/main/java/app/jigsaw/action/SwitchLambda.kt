/*
 * Bundles many small UI callbacks into one Function1, and switchId picks the branch. Each branch
 * casts p and the two captured values to the types it needs. The branches cover grid-size
 * selection, layout measuring, pager resizing, reward dialogs and coin effects, lazy grid content,
 * layer animation, navigation options, pointer drags, sound mode and theme changes. Most branches
 * return Unit, but branch 2 returns an IntOffset and branch 10 returns a new LoadStateHolder. A
 * switchId paired with the wrong captured values fails with a ClassCastException only when the
 * callback runs.
 */
package app.jigsaw.action

import kotlinx.coroutines.launch
import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.firestore.AppContextHolder
import ads.stats.RewardedAdController
import android.media.MediaPlayer
import ads.AdProvider
import app.collection2.CollectionItemsContent
import garrarex.EffectViewModel
import garrarex.Scene
import android.os.Handler
import jigsaw.loader.GridSize
import app.jigsaw.intent.ItemHolder
import app.jigsaw.mapper.CollectionItem
import androidx.compose.ui.graphics.Color
import app.home.events.LoadStateHolder
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CategoryBean
import app.home.events.UiState
import app.nav.PopToRoute
import app.nav.PopUpToConfigurer
import app.jigsaw.detail.PictureGameViewModel
import app.pager.PagerResizeTask
import app.pager.PagerState2
import com.renleria.puzzle.R
import app.coins.PuzzleDetailViewModel
import app.data.RewardData
import app.dialogs.RewardAdsState
import app.coins.startSession
import kotlinx.coroutines.CoroutineScope
import app.state.UpdateMode
import app.state.UpdateTheme
import torlerix.GridStateHolder
import app.toast.ToastHelper
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Several small callbacks in one [Function1]: [switchId] picks the callback to run,
 * [firstArg] and [secondArg] are the values it captured.
 */
class SwitchLambda(
    val switchId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function1<Any?, Any?> {

    /**
     * Casts happen only inside the chosen branch, so only the values that branch reads must have
     * matching types.
     */
    override fun invoke(p: Any?): Any? {
        val firstArg = this.firstArg
        val secondArg = this.secondArg
        when (switchId) {
            0 -> {
                val rowCol = p as GridSize
                val mutableState = firstArg as MutableState<GridSize>
                mutableState.value = rowCol

                // The level is stored in the shared state first; the ItemHolder sent next only
                // plays the wheel sound in JigsawPuzzleViewModel.
                val selectIntent = ItemHolder(rowCol)
                val viewModel = secondArg as JigsawPuzzleViewModel
                viewModel.handleIntent(selectIntent)
                return Unit
            }

            1 -> {
                val position = p as LayoutCoordinates
                val poss = position.positionInRoot()
                // This is the right edge in root coordinates. For example, x 40.7 plus width 100
                // gives 140.7, stored as 140 after truncation, and the top y is truncated the same
                // way.
                val edge = poss.x + position.size.width
                val result = edge.toInt()
                firstArg as MutableIntState
                firstArg.intValue = result
                secondArg as MutableIntState
                val offsetY = poss.y
                secondArg.intValue = offsetY.toInt()
                return Unit
            }

            2 -> {
                val firstArgRef = firstArg as Ref.IntRef
                // Both refs are read on each call, so later writes to them move the offset without
                // building a new lambda.
                return IntOffset(firstArgRef.element, (secondArg as Ref.IntRef).element)
            }

            3 -> {
                val size = p as IntSize
                val pagerState = firstArg as PagerState2
                val layoutSize = pagerState.viewportSize
                // Only a real size change stores the viewport and launches PagerResizeTask, so
                // repeated layout passes at the same size start no coroutine.
                if (layoutSize.value != size) {
                    layoutSize.value = size
                    (secondArg as CoroutineScope).launch(block = PagerResizeTask(pagerState, null) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }

            4 -> {
                val data = p as RewardData
                startSession(
                    firstArg as CoroutineScope,
                    secondArg as EffectViewModel,
                    data
                )
                return Unit
            }

            5 -> {
                val data = p as RewardData
                // The reward is offered only with a current activity and a ready rewarded ad;
                // otherwise the dialog stays open and the not-loaded toast is shown.
                if (AppContextHolder.currentActivity != null && RewardedAdController.isRewardReady()) {
                    (firstArg as MutableState<Boolean>).value = false
                    // The ad path triples the reward, so a count of 10 is sent as 30.
                    val tripled = data.copy(count = data.count * 3)
                    (secondArg as PuzzleDetailViewModel).dispatchIntent(RewardAdsState(tripled))
                } else {
                    ToastHelper.showResource(R.string.ad_not_loaded)
                }
                return Unit
            }

            6 -> {
                // Taking the plain reward clears the dialog state first, then plays the coin
                // effect at the screen center with particles built from the reward count by pj3yl.
                val data = p as RewardData
                (firstArg as MutableState<Boolean>).value = false
                val area = Scene.ScreenCenter
                val coinCandidate = Scene.LibCoins
                val size = data.count
                val particles = com.facebook.appevents.v1e2ps.pj3yl(size)
                val coins = secondArg as EffectViewModel
                coins.showEffect(area, coinCandidate, particles)
                return Unit
            }

            7 -> {
                val rowCount = p as LazyGridScope
                val firstArgState = firstArg as State<List<CollectionItem>>
                // The item count comes from the list's value at this moment, while each item's
                // content is built from the State itself and the Rect.
                val size = firstArgState.value.size
                val secondArgRef = secondArg as Rect
                val collectionItemsContent = CollectionItemsContent(secondArgRef, firstArgState)
                val conditional = composableLambdaInstance(-69000204, true, collectionItemsContent)
                rowCount.items(
                    size,
                    itemContent = conditional as (@Composable LazyGridItemScope.(Int) -> Unit)
                )
                return Unit
            }

            8 -> {
                val handler = firstArg as Handler
                // Cancels the runnable if it is still queued on this handler.
                handler.removeCallbacks(secondArg as Runnable)
                return Unit
            }

            9 -> {
                val layerState = p as GraphicsLayerScope
                // Alpha comes from the first state and scale from the second, which is applied to
                // both X and Y, giving a fade with a uniform zoom.
                layerState.alpha = (firstArg as State<Number>).value.toFloat()
                val scaleState = secondArg as State<Number>
                val scaleValue = scaleState.value.toFloat()
                layerState.scaleX = scaleValue
                val scaleValueY = scaleState.value.toFloat()
                layerState.scaleY = scaleValueY
                return Unit
            }

            10 -> {
                val setUiState = p as LoadStateHolder
                val idHolder = UiState.Finished
                val fadeIndex = secondArg as List<CategoryBean>
                // Returns a copy instead of Unit: the holder is marked Finished and takes the
                // banners from firstArg and the categories from secondArg.
                return setUiState.copy(idHolder, firstArg as List<BannerBean>, fadeIndex)
            }

            11 -> {
                val graph = p as NavOptionsBuilder
                val firstArgRef = firstArg as PopToRoute
                graph.launchSingleTop = firstArgRef.isSingleTop
                val useInclusive = firstArgRef.popUpToRoot
                // With popUpToRoot set, the back stack pops to the graph's start destination;
                // otherwise it pops to popUpToRoute when that is set. With neither set, no popUpTo
                // is applied at all. PopUpToConfigurer gets 0 in the first case and 1 in the
                // second.
                if (useInclusive) {
                    val navController = secondArg as NavController
                    val startDestination = navController.graph.findStartDestination()
                    val transformer = PopUpToConfigurer(firstArgRef, 0)
                    graph.popUpTo(startDestination.id, transformer)
                } else {
                    val route = firstArgRef.popUpToRoute
                    if (route != null) {
                        val transformer1 = PopUpToConfigurer(firstArgRef, 1)
                        graph.popUpTo(route, transformer1)
                    }
                }
                // restoreState is copied on every path, after the popUpTo choice.
                graph.restoreState = firstArgRef.restoreState
                return Unit
            }

            12 -> {
                val flowCollector = firstArg as Function1<Any?, Any?>
                val collectContext = secondArg as State<*>
                // The callback gets the state's value as it is when this runs, not when the lambda
                // was built.
                val errorHolder = collectContext.value
                flowCollector.invoke(errorHolder)
                return Unit
            }

            13 -> {
                val changeValue = p as PointerInputChange
                val ref = firstArg as Ref.ObjectRef<PointerInputChange>
                // The ref keeps the latest change for the caller, and the callback gets that
                // change with its position delta. consume() runs after the callback, so later
                // pointer handlers see the change as consumed.
                ref.element = changeValue
                val offsetChange = changeValue.positionChange()
                val cont = secondArg as Function2<PointerInputChange, Offset, Any?>
                cont.invoke(changeValue, offsetChange)
                changeValue.consume()
                return Unit
            }

            14 -> {
                val playSound = p as Boolean
                val player = firstArg as MediaPlayer?
                if (player != null) {
                    // A previous player is stopped and released before the mode intent is sent,
                    // and a null player is skipped.
                    player.stop()
                    player.release()
                }
                val viewModel1 = secondArg as PictureGameViewModel
                viewModel1.handleIntent(UpdateMode(playSound))
                return Unit
            }

            else -> {
                // Any switchId outside 0 to 14 lands here. It stores the selected theme, sends
                // UpdateTheme and tints the banner with the theme background.
                val selected = p as GridStateHolder
                val mutableState = firstArg as MutableState<GridStateHolder>
                mutableState.value = selected
                val artStyleId = UpdateTheme(selected)
                val themeManager = secondArg as PictureGameViewModel
                themeManager.handleIntent(artStyleId)
                // The background is held as a packed long, so it is wrapped as a Compose Color and
                // turned into an ARGB int for the banner call.
                val colorIntValue = Color(selected.colors.background.toULong()).toArgb()
                try {
                    // UpdateTheme has already been sent above, so a throw here only skips the
                    // banner tint.
                    val adManager = AdProvider.getAdManager()
                    if (adManager != null) {
                        adManager.updateBannerBackground(colorIntValue)
                    }
                } catch (e: Throwable) {
                    // A failed banner update is ignored.
                }
                return Unit
            }
        }
    }
}
