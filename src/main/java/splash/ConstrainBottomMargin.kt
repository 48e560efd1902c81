/*
 * Constraint block centering a composable horizontally in its parent and pinning its bottom to the
 * parent's bottom, raised by margin.
 */
package splash

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

/**
 * Constrain Bottom margin
 */
class ConstrainBottomMargin(private val margin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, margin = margin)
        }
    }
}
