/*
 * Builds pill-shaped puzzle buttons in layers. PuzzleButton fixes the secondary text style and the
 * button container colour, then hands off to StyledPuzzleButton. StyledPuzzleButton puts a
 * ButtonLabel inside PuzzleButtonBox, which owns clicks, height and background. The two text
 * styles are computed once at file load by converting the default button text size dimension from
 * pixels to sp.
 */
package app.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import theme.AppColors
import theme.AppFonts
import app.resources.DimenIds
import app.window.WindowUtils
import app.ui.util.UnitConverter
import nordarel.clickableWithDuration
import app.ui.compose.ButtonLabel

/** 基础按钮文字样式 */
val buttonTextStyle = TextStyle(
    color = AppColors.buttonTextColor,
    fontSize = UnitConverter.toSp(WindowUtils.dimenToPixels(DimenIds.default_button_text_size).toFloat()),
    fontFamily = AppFonts.primaryFontFamily,
    fontWeight = FontWeight.Medium
)

/** 次级按钮文字样式 */
val secondaryButtonTextStyle = TextStyle(
    color = AppColors.secondaryButtonTextColor,
    fontSize = UnitConverter.toSp(WindowUtils.dimenToPixels(DimenIds.default_button_text_size).toFloat()),
    fontFamily = AppFonts.primaryFontFamily,
    fontWeight = FontWeight.Medium
)

/**
 * 拼图按钮组件函数（使用次级按钮样式）
 * @param modifier 修饰符
 * @param labelResId 按钮文字资源ID
 * @param clickDuration 点击防抖时间
 * @param enabled 是否启用
 * @param onClick 点击回调
 */
@Composable
fun PuzzleButton(
    modifier: Modifier = Modifier,
    @StringRes labelResId: Int,
    clickDuration: Long = 500L,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // PuzzleButton always passes secondaryButtonTextStyle and AppColors.buttonContainerColor, so
    // callers that need another style or colour must call StyledPuzzleButton directly.
    StyledPuzzleButton(
        modifier = modifier,
        labelResId = labelResId,
        style = secondaryButtonTextStyle,
        clickDuration = clickDuration,
        enabled = enabled,
        containerColor = AppColors.buttonContainerColor,
        onClick = onClick
    )
}

/**
 * 带默认样式的拼图按钮组件
 * @param modifier 修饰符
 * @param labelResId 按钮文字资源ID
 * @param style 文字样式（默认主按钮样式）
 * @param containerColor 容器背景色
 * @param clickDuration 点击防抖时间
 * @param enabled 是否启用
 * @param onClick 点击回调
 */
@Composable
@JvmName("StyledPuzzleButton")
fun StyledPuzzleButton(
    modifier: Modifier,
    @StringRes labelResId: Int,
    style: TextStyle = buttonTextStyle,
    clickDuration: Long = 500L,
    enabled: Boolean = true,
    containerColor: Color = AppColors.defaultContainerColor,
    onClick: () -> Unit
) {
    // The text style goes only to the label, while the click debounce, enabled flag and container
    // colour go only to the box.
    PuzzleButtonBox(
        modifier = modifier,
        onClick = onClick,
        clickDuration = clickDuration,
        enabled = enabled,
        containerColor = containerColor
    ) {
        // The value returned by ButtonLabel is invoked with this Box's BoxScope, so the label is
        // drawn inside the centred box.
        ButtonLabel(labelResId, style)(this)
    }
}

/** 圆角背景的按钮容器，高度取默认按钮高度 */
@Composable
@JvmName("PuzzleButtonBox")
fun PuzzleButtonBox(
    modifier: Modifier,
    onClick: () -> Unit,
    clickDuration: Long,
    enabled: Boolean,
    containerColor: Color,
    content: @Composable BoxScope.() -> Unit
) {
    // The corner radius below is half this height, so the ends are fully rounded; for example, a
    // 48dp height gives a 24dp radius.
    val buttonHeight = dimensionResource(DimenIds.default_button_height)
    // Keyed on onClick, the wrapper stays the same instance across recompositions until the caller
    // passes a different onClick.
    val clickAction = remember(onClick) { { onClick() } }
    // The click handling, height and background are appended after the caller's modifier, so
    // padding set by the caller lies outside both the clickable area and the background.
    Box(
        modifier = modifier
            .clickableWithDuration(duration2 = clickDuration, enabled = enabled, onClick = clickAction)
            .height(buttonHeight)
            .background(color = containerColor, shape = RoundedCornerShape(buttonHeight / 2)),
        contentAlignment = Alignment.Center
    ) {
        // Content runs in the Box's scope and is centred by contentAlignment.
        content()
    }
}
