/*
 * Holds a string resource id and a text style and, when invoked from a composable inside a Box,
 * draws the resolved string with that style.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

class ButtonLabel(
    val labelResId: Int,
    val style: TextStyle,
) {
    @Composable
    operator fun invoke(containerScope: BoxScope) {
        Text(
            stringResource(labelResId),
            style = style
        )
    }
}
