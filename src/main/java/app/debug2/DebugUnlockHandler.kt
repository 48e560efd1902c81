/*
 * Defines function-typed classes usable wherever a lambda is expected: a password check against
 * JigsawJNI.debugPassword(), a float listener that raises a flag, and a DisposableEffect body
 * delegating to DisposeAction. Their captured state lives in constructor fields.
 */
package app.debug2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.effect.DisposeAction
import com.renleria.framework.jni.JigsawJNI

// 密码验证流程
class DebugUnlockHandler(
    private val loadingState: MutableState<Boolean>,
    private val onSuccess: () -> Unit
) : (String) -> Unit {
    override fun invoke(input: String) {
        // This is set before the comparison, so the state becomes false on every submission,
        // whether the password is right or wrong.
        loadingState.value = false
        if (input == JigsawJNI.debugPassword()) {
            onSuccess()
        }
    }
}

// 收到数值后将状态置为 true，并在回调存在时调用
class FloatEventHandler(
    private val callback: (() -> Unit)?,
    private val flagState: MutableState<Boolean>
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The flag is set before the callback runs, so the callback already sees true.
        flagState.value = true
        callback?.invoke()
    }
}

// DisposableEffect 的效果体，按 variant 返回对应的释放结果
class DisposeEffectHandler(
    private val callback: (() -> Unit)?,
    private val state: MutableState<Boolean>,
    private val variant: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        DisposeAction(callback, state, variant)
}
