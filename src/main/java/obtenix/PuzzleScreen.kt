package obtenix

import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.FlowExtKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import app.ui.offset.OverlayAction
import composeutil.ComposerGroups
import gridlayout.GridMetrics
import handlers.NoArgAction
import teltemex.InfoItem
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import loadstate.LoadStates
import loadstate.LoadingContainers
import app.coins.PuzzleDetailViewModel
import app.resources.DimenIds
import selectors.StateReader
import settings.SettingsStore
import app.window.WindowUtils

object PuzzleScreen {
    @JvmStatic
    fun PuzzleGrid(myInfo: InfoItem, composer: Composer, changed: Int) {
        val impl: ComposerImpl = composer.startRestartGroup(-1035669249)
        // Skip recomposition when myInfo is unchanged
        val dirty = if (changed and 6 == 0) (if (impl.changed(myInfo)) 4 else 2) or changed else changed
        // Bits 0-1 of dirty hold 2 when myInfo compared equal and 4 when it changed. Skipping
        // needs 2 and a composer that allows it.
        if (dirty and 3 == 2 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            impl.startReplaceGroup(-907561685)
            val activity = impl.consume(LocalContext) as ComponentActivity
            impl.startReplaceableGroup(1729797275)
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            // This view model is scoped to the hosting activity, not to LocalViewModelStoreOwner.
            val model = ViewModelKt.tdp0(
                PuzzleDetailViewModel::class, activity, null, null,
                defaultViewModelCreationExtras, impl
            )
            impl.end(false)
            impl.end(false)
            val puzzleDetailViewModel = model as PuzzleDetailViewModel
            // Keying by the type ordinal gives each item type its own PuzzleViewModel in the same
            // store. Without a key, every type would get the first instance created.
            val key = myInfo.type.ordinal.toString()
            val factory = PuzzleViewModelFactory(myInfo)
            impl.startReplaceableGroup(1729797275)
            val owner = LocalViewModelStoreOwner.tdp0(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
            val model1 = ViewModelKt.tdp0(PuzzleViewModel::class, owner, key, factory, extras, impl)
            impl.end(false)
            val puzzleViewModel = model1 as PuzzleViewModel
            val loadState = LoadStates.rememberLoadState(null, impl, 3)
            val state = FlowExtKt.tdp0(puzzleViewModel.uiState, impl, 0)
            val scopeHolder = impl.rememberedValue()
            val empty = Composer.Empty
            // The scope is built on first composition and read back from the slot afterwards, so
            // it is never recreated.
            val coroutineScope = ((if (scopeHolder === empty)
                android.support.v4.media.tupbc_2.dt22njyh(
                    EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl
                )
            else
                scopeHolder) as CompositionScopedCoroutineScopeCanceller).coroutineScope
            val config = SettingsStore.config
            val columnCount = GridMetrics.columnCount()
            val gridState = LazyGridStateKt.tdp0(0, impl, 3)
            impl.startReplaceGroup(159331500)
            val viewModelChanged = impl.changedInstance(puzzleViewModel)
            var pagingCallback = impl.rememberedValue()
            // Rebuilt only when the PuzzleViewModel instance changes.
            if (viewModelChanged || pagingCallback === empty) {
                pagingCallback = OverlayAction(puzzleViewModel, 7)
                impl.updateRememberedValue(pagingCallback)
            }
            val function = pagingCallback as Function1<Any?, Any?>
            impl.end(false)
            val pagingController = com.facebook.appevents.v1e2ps.xpk7oy(
                null, coroutineScope, gridState, function, impl, 1
            )
            impl.startReplaceGroup(159334638)
            var derived = impl.rememberedValue()
            // The derived state is created once and tracks state itself, so recomposition does not
            // rebuild it.
            if (derived === empty) {
                derived = derivedStateOf(StateReader(state, 7))
                impl.updateRememberedValue(derived)
            }
            val derivedState = derived as State<*>
            var bounds = ComposerGroups.nextGroupValue(impl, false, 159348535)
            // Window bounds are read once and shrunk by the bottom nav height. For example, a
            // bottom of 2000 px with a 160 px bar becomes 1840.
            if (bounds === empty) {
                val windowBounds = WindowUtils.getWindowBounds()
                bounds = windowBounds
                windowBounds.bottom -= WindowUtils.dimenToPixels(DimenIds.home_bottom_nav_height)
                impl.updateRememberedValue(bounds)
            }
            val rect = bounds as Rect
            impl.end(false)
            val unit = Unit
            impl.startReplaceGroup(159354741)
            // The load effect is rebuilt if the view model, load state or paging controller
            // changes.
            val effectChanged = impl.changedInstance(puzzleViewModel) or
                impl.changed(loadState) or
                impl.changed(pagingController)
            var loadEffect = impl.rememberedValue()
            if (effectChanged || loadEffect === empty) {
                loadEffect = LoadListEffect(puzzleViewModel, loadState, pagingController, null)
                impl.updateRememberedValue(loadEffect)
            }
            val function1 = loadEffect as Function2<Any?, Any?, Any?>
            impl.end(false)
            EffectsKt.tupbc(impl, unit, function1)
            impl.startReplaceGroup(159386732)
            val initChanged = impl.changedInstance(puzzleViewModel)
            var initEffect = impl.rememberedValue()
            if (initChanged || initEffect === empty) {
                initEffect = InitEffect(puzzleViewModel, null)
                impl.updateRememberedValue(initEffect)
            }
            val function2 = initEffect as Function2<Any?, Any?, Any?>
            impl.end(false)
            EffectsKt.tupbc(impl, unit, function2)
            // Only bottom padding is set, equal to the nav bar height, so the last row can scroll
            // clear of the bar.
            val contentPadding = PaddingKt.mmncs3(
                0.0f, 0.0f, 0.0f,
                PrimitiveResources_androidKt.tdp0(DimenIds.home_bottom_nav_height, impl), 7
            )
            impl.startReplaceGroup(159389940)
            val retryChanged = impl.changedInstance(puzzleViewModel)
            var retryAction = impl.rememberedValue()
            if (retryChanged || retryAction === empty) {
                retryAction = NoArgAction(puzzleViewModel, 7)
                impl.updateRememberedValue(retryAction)
            }
            val function3 = retryAction as Function0<Any?>
            impl.end(false)
            // The overlay slot shows the empty state. The grid slot receives the activity-scoped
            // view model used by the cell actions.
            LoadingContainers.LoadingContainer(
                null, loadState, function3, contentPadding, null,
                ComposableLambdaKt.ic2ljr4(-1101887706, PuzzleStateOverlay(myInfo, 0), impl), null,
                ComposableLambdaKt.ic2ljr4(
                    1159685544,
                    PuzzleGridContent(pagingController, columnCount, rect, puzzleDetailViewModel, derivedState),
                    impl
                ),
                impl, 12779520, 81
            )
        }
        // The restart scope is null when nothing in this group read state. Otherwise the restart
        // lambda reruns PuzzleGrid with the same myInfo and original changed bits.
        val restartScope = impl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = PuzzleGridRestart(myInfo, changed, 0)
        }
    }
}
