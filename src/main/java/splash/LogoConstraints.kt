/*
 * Singleton constraint block linking all four edges to the parent, centering the composable on
 * both axes.
 */
package splash

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centers the logo inside the parent.
 */
object LogoConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) { scope.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    } }
}
