package app.coins

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.data.DeleteData
import app.data.RewardData
import app.data.ShareSaveData
import app.data.WelcomeData
import app.dialog.confirmDialog
import app.jigsaw.action.SwitchLambda
import app.ratus.ShowRateUsDialog
import app.reward.dialog.ShowRewardDialog
import app.ui.compose.ConfirmDeleteDialog
import app.ui.compose.ShowShareSaveDialog
import board.BoardLayoutKt
import garrarex.EffectViewModel
import kotlinx.coroutines.CoroutineScope
import app.banner.PuzzleActionHandler as RatingActions

// The layers of CoinScreen's overlay Box, each shown by the flags HomeEventCollector and loadPrompts
// raise (see the lowered forms in ComposeContentLambda, PieceState and ScreenDispatchLambda).

/** The rating prompt; the stars given go to the review request (banner PuzzleActionHandler kind 10). */
@Composable
fun JigsawAdContent(showRating: MutableState<Boolean>, reviewAllowed: MutableState<Boolean>) {
    val onRated = remember(reviewAllowed) { RatingActions(reviewAllowed as MutableState<Any?>, 10) }
    ShowRateUsDialog(showRating) { stars -> onRated(stars) }
}

/** The free-coins dialog: watching the ad starts the reward session (coins fly on reward). */
@Composable
fun ChooseCardContent(
    showDialog: MutableState<Boolean>,
    rewardData: MutableState<RewardData?>,
    scope: CoroutineScope,
    effectViewModel: EffectViewModel,
) {
    ShowRewardDialog(showDialog, rewardData.value) { startSession(scope, effectViewModel, it) }
}

/** The share/save dialog of a finished picture (obtenix PuzzleActionHandler kinds 1 and 2). */
@Composable
fun JigsawExhaustedContent(
    showDialog: MutableState<Boolean>,
    data: MutableState<ShareSaveData?>,
    viewModel: PuzzleDetailViewModel,
) {
    val confirm = remember(viewModel) { obtenix.PuzzleActionHandler(viewModel, 1) }
    val removeWatermark = remember(viewModel) { obtenix.PuzzleActionHandler(viewModel, 2) }
    ShowShareSaveDialog(showDialog, data, { confirm(it) }, { removeWatermark(it) })
}

/** The delete confirmation; confirming runs the pending DeleteData's action (kind 11). */
@Composable
fun ClaimRewardContent(showDialog: MutableState<Boolean>, data: MutableState<DeleteData?>) {
    val onConfirm = remember(data) { RatingActions(data as MutableState<Any?>, 11) }
    ConfirmDeleteDialog(showDialog, data) { onConfirm(it) }
}

/** The holiday welcome (lottie) that loadPrompts picked. */
@Composable
fun PagingContent(showWelcome: MutableState<Boolean>, welcomeData: MutableState<WelcomeData?>) {
    confirmDialog(showWelcome, welcomeData.value)
}

/**
 * The reward layer over the complete screen: "claim x3" by a rewarded ad (SwitchLambda kind 5, a
 * reward session for three times the coins) or a plain claim (kind 6, the coins fly to the coins
 * bar).
 */
@Composable
fun PuzzleDialogContent(
    rewardData: MutableState<RewardData?>,
    showLayer: MutableState<Boolean>,
    viewModel: PuzzleDetailViewModel,
    effectViewModel: EffectViewModel,
) {
    val data = rewardData.value
    val onClaimTriple = remember(viewModel) { SwitchLambda(5, showLayer, viewModel) }
    val onClaim = remember(effectViewModel) { SwitchLambda(6, showLayer, effectViewModel) }
    BoardLayoutKt.RewardBoard(showLayer, data, { onClaimTriple(it) }, { onClaim(it) })
}
