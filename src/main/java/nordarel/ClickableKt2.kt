/*
 * Click modifiers that all funnel into clickableWithIndication, which builds the click handling
 * lazily inside composed through ClickableModifierFactory. The variants differ only in the
 * indication they pass (hover factory, ripple, press factory or none) and in which settings they
 * expose, with duration2 defaulting to 500 and no interaction source. fixStatusBarPadding is
 * unrelated to clicks and adds the status bar height to the top padding.
 */
@file:JvmName("ClickableKt2")

package nordarel

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ripple

import app.indication.IndicationFactory
import app.window.WindowUtils

// 顶部内边距加上状态栏高度
fun Modifier.fixStatusBarPadding(start:Dp=0.dp,top:Dp=0.dp,end:Dp =0.dp,bottom:Dp = 0.dp):Modifier {
    // The status bar height is divided by fontScale and then used as dp; for example, 48 with a
    // scale of 1.5 adds 32.dp on top of the given top padding.
    return padding(start,(top+(WindowUtils.statusBarHeight/ WindowUtils.fontScale).dp),end ,bottom )
}

/**
 * Everything except onClick is fixed: always enabled, duration2 of 500 and reset on release.
 */
fun Modifier.clickableBounded(
    onClick: () -> Unit
): Modifier = clickableWithIndication(
    duration2 = 500L,
    enabled = true,
    interactionSource = null,
    indication = IndicationFactory.HoverFactory,
    resetOnRelease =true ,
    onClick = onClick
)
/**
 * Same fixed settings as clickableBounded, but with the Material ripple as the indication.
 */
fun Modifier.clickableRipple(
    onClick: () -> Unit
): Modifier = clickableWithIndication(
    duration2 = 500L,
    enabled = true,
    interactionSource = null,
    indication = ripple(),
    resetOnRelease =true ,
    onClick = onClick
)

fun Modifier.clickableWithIndication(
    duration2: Long,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    resetOnRelease: Boolean,
    onClick: () -> Unit
): Modifier {
    // The factory's arguments are positional and ordered differently from this function's
    // parameters (source and indication before enabled), so any change here must follow the
    // factory's order.
    return composed {
        ClickableModifierFactory(duration2,
            interactionSource,
            indication,
            enabled,
            onClick,
            resetOnRelease,).invoke(this)
    }
}

/**
 * 自定义时长的可点击修饰符
 * @param duration2 时长
 * @param enabled 是否可用
 * @param onClick 回调函数
 */
fun Modifier.clickableWithDuration(
    duration2: Long = 500L,
    enabled: Boolean = true ,
    onClick: () -> Unit,
    resetOnRelease: Boolean = true): Modifier = clickableWithIndication(
    duration2 = duration2,
    enabled = enabled,
    interactionSource = null,
    indication =IndicationFactory.PressFactory,
    resetOnRelease = resetOnRelease,
    onClick = onClick
)

/**
 * 不带指示的可点击修饰符
 * @param duration2 时长
 * @param onClick 回调函数
 */
fun Modifier.clickableDefault(
    onClick: () -> Unit,
    duration2: Long =500L,
    resetOnRelease: Boolean =true ,
): Modifier = clickableWithIndication(
    duration2 = duration2,
    enabled = true,
    interactionSource = null,
    indication = null,
    resetOnRelease = resetOnRelease,
    onClick = onClick
)
