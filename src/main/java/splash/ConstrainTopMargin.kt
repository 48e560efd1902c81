/*
 * Centers a composable horizontally and links its bottom edge, not its top, to the parent's bottom
 * with margin.
 */
package splash

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainTopMargin(private val margin: Dp) : (ConstrainScope) -> Unit  {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo( parent.start )
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, margin)
        }
    }
}
