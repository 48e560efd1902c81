/*
 * Draws the empty state for myInfo inside a BoxScope. It is called as a three-argument function
 * with a Composer and change flags, and it always returns Unit. Both type branches behave the
 * same.
 */
package obtenix

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import emptystate.EmptyStates
import teltemex.InfoItem
import lambda.TriFunction

class PuzzleStateOverlay(
    val myInfo: InfoItem,
    val type: Int
) : TriFunction {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (type) {
            0 -> {
                val screen = scopeArg as BoxScope
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                // The test holds only when bit value 16 is set and bit value 1 is clear. For
                // example, flags 16 with a skipping composer skip the group, while flags 17 always
                // draw.
                val unskippable = flags and 17 == 16 && composer.skipping
                if (unskippable) {
                    composer.skipToGroupEnd()
                } else {
                    EmptyStates.EmptyState(myInfo, composer, 0)
                }
            }
            else -> {
                val screen = scopeArg as BoxScope
                val composer = composerArg as Composer
                val flags = (changedArg as Number).toInt()
                val unskippable = flags and 17 == 16 && composer.skipping
                if (unskippable) {
                    composer.skipToGroupEnd()
                } else {
                    EmptyStates.EmptyState(myInfo, composer, 0)
                }
            }
        }
        return Unit
    }
}
