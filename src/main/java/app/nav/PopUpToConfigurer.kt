/*
 * Copies a PopToRoute's inclusive and saveState flags onto a PopUpToBuilder; every kind value does
 * the same, and a source that is not a PopToRoute throws ClassCastException.
 */
package app.nav

import androidx.navigation.PopUpToBuilder

class PopUpToConfigurer(val source: NavRoute, val kind: Int) : (PopUpToBuilder) -> Unit {

    override fun invoke(builder: PopUpToBuilder) {
        when (kind) {
            0 -> {
                val popTo = source as PopToRoute
                builder.inclusive = popTo.inclusive
                builder.saveState = popTo.saveState
            }

            else -> {
                val popTo = source as PopToRoute
                builder.inclusive = popTo.inclusive
                builder.saveState = popTo.saveState
            }
        }
    }
}
