/*
 * Plays the reward reveal for a finished puzzle: it hides the visible flag, tweens 0 to 1 into
 * LayerLambda, dispatches a RewardLayerState for the level that matches the piece count, then sets
 * claimed and rewardShown. When visible starts true, the waits add up to 700 + 500 + 200 + 700 =
 * 2100 ms.
 */
package app.jigsaw.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import app.coins.PuzzleDetailViewModel
import app.dialogs.RewardLayerState
import app.data.RewardData
import app.data.ShareSource
import app.resources.AppResources
import com.renleria.puzzle.data.model.JigsawDetail
import jigsaw.loader.JigsawStorage
import kotlinx.coroutines.delay

suspend fun runRewardAnimation(
    visible: MutableState<Boolean>,
    detail: JigsawDetail,
    repository: PuzzleDetailViewModel,
    claimed: MutableState<Boolean>,
    rewardShown: MutableState<Boolean>,
    scale: MutableFloatState
) {
    // Does nothing unless the shadow box is showing, and nothing here retries later.
    if (!visible.value) return

    delay(700)
    visible.value = false

    animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        duration = 500,
        callback = LayerLambda(scale, 0),
        onFinish = FloatStateSetter(scale, 0)::invoke
    )
    delay(200)

    val levels = JigsawStorage.levels
    val gridSize = (detail.attr.piece)
    // !! throws if no level matches the piece count. That ends the coroutine before the dispatch
    // and leaves both flags unchanged.
    val currentLevel = JigsawStorage.findLevel(gridSize)!!
    val reward = RewardData(
        currentLevel.reward,
        ShareSource.NGift,
        AppResources.StringIds.complete_reward_title
    )
    repository.dispatchIntent(RewardLayerState(data = reward))
    delay(700)
    claimed.value = true
    rewardShown.value = true
}

/**
 * Runs a [duration] ms tween from [initialValue] to [targetValue], handing each frame's value to
 * [callback], then calls [onFinish].
 */
suspend fun animateFloat(
    initialValue: Float,
    targetValue: Float,
    duration: Int,
    callback: (Float) -> Unit,
    onFinish: () -> Unit,
) {
    animate(initialValue, targetValue, animationSpec = tween(duration)) { value, _ -> callback(value) }
    // This is not reached if the coroutine is cancelled during the tween, because animate then
    // throws.
    onFinish()
}
