/*
 * Shows the reward-coin effect for one EffectState: a full-screen box that swallows clicks, plus
 * an overlay that can be animated darker. The phase state drives the flow. In Scale, a burst plays
 * at the screen center until the continue button switches to Move. In Move, one coinExplosion is
 * drawn per reward, and when the last one lands, finishing is set so that onFinished runs. Both
 * scenes' bounds must already be recorded in EffectParamRegistry, or the effect ends at once.
 */
package app.coins.anim

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import app.coins2.CoinExplosion
import components.ContentLayer
import app.window.WindowUtils
import androidx.compose.ui.util.packFloats
import nordarel.clickableDefault
import com.renleria.puzzle.R
import garrarex.EffectParamRegistry
import garrarex.EffectState
import rewards.CoinsReward
import garrarex.Scene
import theme.AppColors

/**
 * 奖励金币领取界面
 */
@Composable
fun AnimatedVisibilityScope.RewardCoinsContent(
    sceneState: State<EffectState>,
    index: Int,
    onFinished: ((EffectState) -> Unit)?,
    onCoinClick: (CoinsReward) -> Unit,
    onCoinAnimated: (CoinsReward) -> Unit
) {
        val fromScene = sceneState.value.fromScene
        val toScene = sceneState.value.toScene
        // Both bounds are looked up by scene. Their sizes gate the Move phase below.
        val fromBounds = EffectParamRegistry.getOrCreateParam(fromScene)
        val toBounds = EffectParamRegistry.getOrCreateParam(toScene)
        // 从屏幕中心出发时先播放爆开动画，否则直接飞向目标
        var phase by remember {
            // remember has no keys, so a later change of fromScene does not reset the starting
            // phase.
            mutableStateOf(if (fromScene == Scene.ScreenCenter) RewardPhase.Scale else RewardPhase.Move)
        }
        var finishing by remember { mutableStateOf(false) }
        var overlayColor by remember { mutableStateOf(AppColors.Overlay) }
        // The overlay starts at AppColors.Overlay and animates toward overlayColor; only the
        // screen-center path changes that value here.
        val animatedOverlay by animateColorAsState(overlayColor, label = "puzzle_reward")
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind { drawRect(animatedOverlay) }
                .clickableDefault(onClick = {})   // 防止事件穿透到下层
        ) {
            if (fromScene == Scene.ScreenCenter) {
                LaunchedEffect(Unit) {
                    // LaunchedEffect keyed on Unit runs once per entry into composition, so the
                    // darkening starts a single time even as the Box recomposes.
                    overlayColor = Color.Black.copy(alpha = 0.8f)
                }
                // The recorded pixel offset is turned into dp by dividing by WindowUtils.density.
                // For example, x 300 at density 3 gives 100.dp of start padding. An unrecorded
                // scene falls back to the top-left corner.
                val coinsOffset = EffectParamRegistry.paramCache[Scene.LibCoins] ?: Offset.Zero
                CoinsBar(
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(
                            start = (coinsOffset.x / WindowUtils.density).dp,
                            top = (coinsOffset.y / WindowUtils.density).dp
                        ),
                    toScene,
                    false,
                    index
                )
            }
            if (phase != RewardPhase.Scale) {
                if (fromBounds.size.width > 0 && fromBounds.size.height > 0 &&
                    toBounds.size.width > 0 && toBounds.size.height > 0
                ) {
                    val rewards = sceneState.value.coinList
                    val count = rewards.size
                    // Each reward gets its own coinExplosion indexed by i, with a click callback
                    // bound to that reward.
                    rewards.fastForEachIndexed { i, reward ->
                        coinExplosion(
                            i,
                            fromBounds,
                            toBounds,
                            Modifier,
                            { onCoinClick(reward) },
                            {
                                // Only the last reward's landing ends the effect, so no coin is
                                // dropped before it flies. With an empty reward list, nothing
                                // sets finishing and onFinished is not reached here.
                                if (i == count - 1) {
                                    onCoinAnimated(reward)
                                    finishing = true
                                }
                            }
                        )
                    }
                    // finishing flips inside the last coin's callback; the recomposition that
                    // follows enters this effect, which calls onFinished with the current state.
                    ContentLayer {
                        if (finishing) {
                            LaunchedEffect(Unit) {
                                onFinished?.invoke(sceneState.value)
                            }
                        }
                    }
                } else {
                    // 起止位置还未测量到，直接结束
                    LaunchedEffect(Unit) {
                        onFinished?.invoke(sceneState.value)
                    }
                    // Box is inline, so this return exits RewardCoinsContent itself right after
                    // the effect is scheduled.
                    return
                }
            } else {
                // The burst is centered on the recorded ScreenCenter position, packed into one
                // Long from its x and y floats.
                val center = EffectParamRegistry.getOrCreateParam(Scene.ScreenCenter).position
                CoinExplosion(
                    dimensionResource(R.dimen.coins_explode_small_min_size).value,
                    dimensionResource(R.dimen.coins_explode_small_max_size).value,
                    800,
                    packFloats(center.x, center.y),
                    15,
                    null
                )
                ContinueButton(Modifier.align(Alignment.Center)) {
                    // Switching to Move replaces the burst and the button with the flying coins on
                    // the next recomposition.
                    phase = RewardPhase.Move
                }
            }
        }
    }
