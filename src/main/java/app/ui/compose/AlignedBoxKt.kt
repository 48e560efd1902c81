/*
 * Thin Compose layout wrappers. Content runs its slot lambda unchanged. AlignedBox hands its
 * modifier, alignment and content straight to Box.
 */
@file:JvmName("BoxLayouts")
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun Content(
    content: @Composable () -> Unit) {
    content()
}

@Composable
fun AlignedBox(
    modifier: Modifier,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit,
) {
    // With propagateMinConstraints false, children may measure smaller than the box's minimum
    // size. Alignment defaults to TopStart.
    Box(
                modifier = modifier,
                contentAlignment = alignment,
                propagateMinConstraints = false,
                content = content,
            )
}
