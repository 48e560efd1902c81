/*
 * Runs one coin's flight as a suspend call: after a stagger of multiplier × 100 ms it reveals the
 * coin and writes the animation targets, waits out the 500 ms tweens, then hides it, sets the
 * finished flag and reports the end.
 */
package app.coins.anim

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import garrarex.EffectParam

import kotlinx.coroutines.delay

class CoinFlyCoroutine(private val multiplier: Int, private val onStart: (() -> Unit)?, private val startPos: EffectParam, private val endPos: EffectParam, private val onEnd: (() -> Unit)?, private val visible: MutableState<Boolean>, private val scale: MutableFloatState, private val alpha: MutableFloatState, private val xOffset: MutableFloatState, private val yOffset: MutableFloatState, val alpha1: MutableState<Boolean>) {
    suspend operator fun invoke(): Unit {
        // Delay based on the given multiplier to stagger animations
        delay(multiplier * 100L)
        onStart?.invoke()
        visible.value = true
        scale.floatValue = 1f
        // The target is the width ratio of start to end, e.g. 60 / 120 = 0.5, and the caller
        // multiplies it into the scale.
        alpha.floatValue = startPos.size.width.toFloat() / endPos.size.width
        xOffset.floatValue = startPos.center.x - endPos.center.x
        yOffset.floatValue = startPos.center.y - endPos.center.y
        // wait for the flight animation, then hide
        delay(500)
        visible.value = false
        alpha1.value = true
        onEnd?.invoke()
    }
}
