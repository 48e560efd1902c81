/*
 * Defines the shared look of the native ad call-to-action buttons: CompactButton and ToolbarButton
 * each fix a size, a shape and a font size, then pass these with the label and click task to
 * StyledButton, which draws a themed Material button.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdViewTask
import com.moloco.sdk.internal.ThemeColors

/**
 * Corners are rounded by 3dp; only CompactButton uses this shape.
 */
val buttonShape = RoundedCornerShape(3.dp)

val smallFontSize: TextUnit = 10.sp

/**
 * Square corners, used by ToolbarButton.
 */
val rectangleShape = RectangleShape

/**
 * Used by ToolbarButton; inside StyledButton, the parameter with the same name hides this value.
 */
val fontSize: TextUnit = 12.sp

/**
 * Replaces Button's default content padding in every StyledButton with 10dp left and right and 2dp
 * top and bottom.
 */
val buttonPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp)

@Composable
fun CompactButton(modifier: Modifier, text: String, onClick: NativeAdViewTask) {
    // The fixed 94 by 30dp size is appended after the caller's modifiers.
    StyledButton(
        modifier = modifier.size(width = 94.dp, height = 30.dp),
        shape = buttonShape,
        fontSize = smallFontSize,
        text = text,
        onClick = onClick
    )
}

// The passed modifier is not applied; the button always spans the full width.
@Composable
fun ToolbarButton(modifier: Modifier, text: String, onClick: NativeAdViewTask) {
    StyledButton(
        modifier = Modifier.fillMaxWidth().height(33.dp),
        shape = rectangleShape,
        fontSize = fontSize,
        text = text,
        onClick = onClick
    )
}

@Composable
fun StyledButton(
    modifier: Modifier,
    shape: Shape,
    fontSize: TextUnit,
    text: String,
    onClick: NativeAdViewTask
) {
    // The background uses the theme's primary color and the label is white; other color states
    // keep the Material defaults.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = ThemeColors.primary,
        contentColor = Color.White
    )

    // No enabled argument is passed, so the button stays enabled and each tap runs onClick.
    Button(
        onClick     = onClick,
        modifier    = modifier,
        shape       = shape,
        colors      = colors,
        contentPadding = buttonPadding
    ) {
        Text(
            text       = text,
            fontSize   = fontSize,
        )
    }
}
