/*
 * Runs a Compose coin-reward screen. CoinScreen gets three activity-scoped view models, keeps a
 * remembered flag-and-payload pair for each overlay, and stacks the overlays in a centered Box.
 * HomeEventCollector writes events from the puzzle view model into those states, and a change in
 * the main view model's finished status reruns loadPrompts. startSession shows a reward: it sets a
 * callback on the resume observer, starts the reward sound, then shows the observer for the
 * reward's scene.
 */
@file:JvmName("CoinScreenKt")

package app.coins

import ads.stats.LifecycleScopedTrackers
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import components.ContentLayer
import garrarex.EffectState
import garrarex.EffectViewModel
import garrarex.Scene
import app.host.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.home.events.UiState
import app.data.RewardData
import app.data.DeleteData
import app.data.ShareSaveData
import app.data.WelcomeData

fun startSession(
    scope: CoroutineScope,
    effectViewModel: EffectViewModel,
    rewardData: RewardData
) {
    // With no resume observer the whole session is skipped, so no sound plays and no callback is
    // set.
    val observer = LifecycleScopedTrackers.getResumeObserver() ?: return
    // The callback is set before showForScene, so it is already in place when the observer reacts
    // to being shown.
    observer.callback = ShowCoinsAction(observer, rewardData, scope, effectViewModel)
    scope.launch(block = PlayRewardSoundCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    observer.showForScene(rewardData.type.label)
}

@Composable
fun syncState(effectViewModel: EffectViewModel,effectState: MutableState<EffectState>){
    // Keyed on Unit, the collection starts once when syncState enters composition and is cancelled
    // when it leaves. Recomposition does not restart it.
    LaunchedEffect(Unit){
        collectState(effectViewModel, effectState)
    }
}


@Composable
fun CoinScreen() {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // The cast throws ClassCastException when the context is not a ComponentActivity. The activity
    // is the view model store owner, so these view models are shared with other composables in the
    // same activity.
    val componentActivity = LocalContext.current as ComponentActivity
    val mainViewModel = viewModel(
        MainViewModel::class,
        componentActivity,
        extras = componentActivity.defaultViewModelCreationExtras
    )
    val loadState = mainViewModel.currentState.collectAsStateWithLifecycle()
    val puzzleViewModel =
        viewModel(
            PuzzleDetailViewModel::class,
            componentActivity,
            extras = componentActivity.defaultViewModelCreationExtras
        )
    val puzzleDetailState = puzzleViewModel.currentState.collectAsStateWithLifecycle()
    val effectViewModel = viewModel(
        EffectViewModel::class,
        componentActivity,
        extras = componentActivity.defaultViewModelCreationExtras
    )
    // Starts hidden with an empty coin list, going from Scene.ScreenCenter to Scene.LibCoins.
    val effectState = remember {
        mutableStateOf(
            EffectState(
                fromScene = Scene.ScreenCenter,
                toScene = Scene.LibCoins,
                coinList = emptyList(),
                show = false
            )
        )
    }
    // Each overlay below reads a boolean visibility flag together with the nullable payload it
    // displays.
    val shouldChoose = remember { mutableStateOf(false) }
    val cardData = remember { mutableStateOf<RewardData?>(null) }
    val puzzleDialogShown = remember { mutableStateOf(false) }
    val puzzleDialogData = remember { mutableStateOf<RewardData?>(null) }
    val jigsawAdShown = remember { mutableStateOf(false) }
    val jigsawAdResult = remember { mutableStateOf(false) }
    val claimConfirmed = remember { mutableStateOf(false) }
    val claimedReward = remember { mutableStateOf<DeleteData?>(null) }
    val jigsawExhausted = remember { mutableStateOf(false) }
    val exhaustedData = remember { mutableStateOf<ShareSaveData?>(null) }
    val jigsawActionState = remember { mutableStateOf<WelcomeData?>(null) }
    // Starts true, so the paging layer can show before loadPrompts first runs.
    val isPaging = remember { mutableStateOf(true) }
    // The comparison is by identity, so catchSlot is true only for the UiState.Finished instance
    // itself. Each flip restarts the effect below.
    val catchSlot = loadState.value.state === UiState.Finished
    LaunchedEffect(catchSlot) {
        loadPrompts(
            catchSlot,
            jigsawActionState,
            isPaging,
            jigsawAdShown,
            jigsawAdResult
        )
    }
    LaunchedEffect(Unit) {
        // Runs for the screen's whole lifetime and routes every emitted event into the flag and
        // payload states above.
        puzzleViewModel.uiEventEmitter.collect(
            HomeEventCollector(
                cardData, shouldChoose, puzzleDialogData, puzzleDialogShown, coroutineScope, effectViewModel,
                jigsawAdShown, jigsawAdResult, claimedReward, claimConfirmed, exhaustedData, jigsawExhausted
            )
        )
    }
    syncState(effectViewModel, effectState)
    // ContentLayers are drawn in order, so later ones, such as the reward layer, sit above earlier
    // ones.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ContentLayer { JigsawAdContent(jigsawAdResult, jigsawAdShown) }
        ContentLayer { ChooseCardContent(shouldChoose, cardData, coroutineScope, effectViewModel) }
        ContentLayer { JigsawExhaustedContent(jigsawExhausted, exhaustedData, puzzleViewModel) }
        ContentLayer { ClaimRewardContent(claimConfirmed, claimedReward) }
        ContentLayer { PagingContent(isPaging, jigsawActionState) }
        ContentLayer {
            PuzzleDialogContent(
                puzzleDialogData,
                puzzleDialogShown,
                puzzleViewModel,
                effectViewModel
            )
        }
        ContentLayer {
            // The lambda is built and then invoked directly with the current composer.
            RewardContentLambda(
                effectState,
                puzzleDetailState,
                puzzleViewModel,
                coroutineScope,
                effectViewModel,
                cardData
            ).invoke(currentComposer, 0)
        }
    }
}
