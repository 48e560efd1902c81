package app.coins

import ads.stats.RewardedAdController
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.DeleteData
import app.data.RewardData
import app.data.ShareSaveData
import app.data.WelcomeData
import app.dialog.confirmDialog
import app.dialogs.RewardAdsState
import app.ratus.ShowRateUsDialog
import app.reward.dialog.ShowRewardDialog
import app.toast.ToastHelper
import app.ui.compose.ConfirmDeleteDialog
import app.ui.compose.ResourceImage
import app.ui.compose.ShowShareSaveDialog
import app.ui.compose.StyledPuzzleButton
import app.ui.unit.dpToSp
import com.renleria.puzzle.R
import garrarex.EffectViewModel
import garrarex.Scene
import kotlinx.coroutines.CoroutineScope
import nordarel.clickableDefault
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
 * The reward layer over the complete screen: the coins won, "claim x3" by a rewarded ad (a reward
 * session for three times the coins) or a plain claim (the coins fly to the coins bar).
 */
@Composable
fun PuzzleDialogContent(
    rewardData: MutableState<RewardData?>,
    showLayer: MutableState<Boolean>,
    viewModel: PuzzleDetailViewModel,
    effectViewModel: EffectViewModel,
) {
    val data = rewardData.value
    if (!showLayer.value || data == null) return
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.8f)).clickableDefault(onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text(
                text = stringResource(data.title),
                color = Color.White,
                fontSize = dpToSp(dimensionResource(R.dimen.reward_layer_title_text_size)),
                fontWeight = FontWeight.Bold
            )
            Box(
                Modifier.padding(top = dimensionResource(R.dimen.reward_layer_coins_image_padding_top))
                    .width(dimensionResource(R.dimen.reward_layer_coins_image_width))
                    .height(dimensionResource(R.dimen.reward_layer_coins_image_height))
            ) {
                ResourceImage(R.drawable.reward_coins_image, Modifier.fillMaxSize())
                ResourceImage(rewardNumberImage(data.count), Modifier.fillMaxSize())
            }
            StyledPuzzleButton(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.reward_layer_claim_x3_padding_top))
                    .width(dimensionResource(R.dimen.reward_layer_coins_image_width))
                    .height(dimensionResource(R.dimen.default_button_height)),
                labelResId = R.string.reward_coins_dialog_button_text,
                onClick = {
                    // Without a loaded ad the layer stays, so the plain claim is still there.
                    if (RewardedAdController.isRewardReady()) {
                        showLayer.value = false
                        viewModel.dispatchIntent(RewardAdsState(data.copy(count = data.count * 3)))
                    } else {
                        ToastHelper.showResource(R.string.ad_not_loaded)
                    }
                }
            )
            Text(
                text = stringResource(R.string.claim),
                color = Color.White,
                modifier = Modifier.padding(16.dp).clickableDefault(onClick = {
                    showLayer.value = false
                    effectViewModel.showEffect(Scene.ScreenCenter, Scene.LibCoins, com.facebook.appevents.v1e2ps.pj3yl(data.count))
                })
            )
        }
    }
}

/** The "+N" picture for a reward of [count] coins (the levels' rewards), else the 10. */
private fun rewardNumberImage(count: Int): Int = when (count) {
    5 -> R.drawable.icon_reward_05
    15 -> R.drawable.icon_reward_15
    25 -> R.drawable.icon_reward_25
    45 -> R.drawable.icon_reward_45
    75 -> R.drawable.icon_reward_75
    else -> R.drawable.icon_reward_10
}
