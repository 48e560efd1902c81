/*
 * Renders a Text and picks its style from three supplied styles using two flags. Single-line text
 * ellipsizes overflow and uses hoverStyle when softWrap is true, otherwise style; multi-line text
 * uses disabledStyle and sets no overflow.
 */
@file:JvmName("StyledText")
package app.ui.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * With the file-level JvmName, Java callers reach this as StyledText.showStyledText.
 */
@Composable
@JvmName("showStyledText")
fun showStyledText(
    text: String,
    modifier: Modifier = Modifier,
    softWrap: Boolean,
    singleLine: Boolean = true,
    style: TextStyle,
    hoverStyle: TextStyle,
    disabledStyle: TextStyle = LocalTextStyle.current,
    maxLines: Int,
    textAlign: TextAlign? = null,
) {
    if (singleLine) {
        // softWrap only chooses the style here; it is not passed to Text, so Text keeps its own
        // wrapping default.
        return if (softWrap) Text(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = hoverStyle,
        ) else Text(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = style,
        )
    }
    // disabledStyle defaults to LocalTextStyle.current as read at the call site, and with no
    // overflow given, Text's default handling applies.
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        maxLines = maxLines,
        style = disabledStyle,
    )
}
