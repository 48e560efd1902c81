/*
 * Handles one collection step of the coin reward: it may give a 40 ms haptic pulse, then reports
 * the step, and on the last of count steps either sets the collection-unlock flag or passes the
 * current coins value to onLastStep.
 */
package app.coins.anim

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import rewards.CoinsReward
import garrarex.Scene
import app.firestore.AppContextHolder
import app.settings.DeviceSettings

class VibrateOnCollect(val index: Int, val count: Int, val onStep: ((CoinsReward) -> Unit)?, val item: CoinsReward, val scene: Scene, val onLastStep: ((Any?) -> Unit)?, val coins: State<Any?>, val collected: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke(): Unit {
        if ( DeviceSettings.isVibrationEnabled() == true ) {
            // Any failure while getting or using the vibrator is swallowed, so the step callbacks
            // still run.
            runCatching {
                val context = AppContextHolder.appContext
                val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    vm.defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
                vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE))
                Unit
            }
        }
        if (index == count - 1) {
            onStep?.invoke(item)
            // On the last step of a CollectionUnlock scene, the first call only sets collected to
            // true; onLastStep runs when collected is already true or for any other scene. With
            // count 5, this is index 4.
            if ( (scene == Scene.CollectionUnlock) && (collected.value == false)) collected.value = true else {
                onLastStep?.invoke(coins.value)
            }
        } else {
            onStep?.invoke(item)
        }
        return Unit
    }
}
