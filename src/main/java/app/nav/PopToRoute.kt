/*
 * Value type for navigating to route with pop-up and launch options; equality and hashing cover
 * all seven properties, and a null popUpToRoute hashes as 0.
 */
package app.nav

class PopToRoute(
    val route: String, val popUpToRoute: String?, val popUpToRoot: Boolean, val inclusive: Boolean, val isSingleTop: Boolean, val saveState: Boolean, val restoreState: Boolean
) : NavRoute() {

    override fun toString(): String =
        "PopTo(route=$route, popUpToRoute=$popUpToRoute, popUpToRoot=$popUpToRoot, inclusive=$inclusive, isSingleTop=$isSingleTop, saveState=$saveState, restoreState=$restoreState)"


    override fun hashCode(): Int {
        // Folds each property with multiplier 31 in declaration order, so equal instances always
        // produce the same hash, as equals below requires.
        return ((((((route.hashCode() * 31 + (popUpToRoute?.hashCode() ?: 0)) * 31 + popUpToRoot.hashCode()) * 31 + inclusive.hashCode()) * 31 + isSingleTop.hashCode()) * 31 + saveState.hashCode()) * 31 + restoreState.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopToRoute) return false
        return route == other.route && popUpToRoute == other.popUpToRoute && popUpToRoot == other.popUpToRoot && inclusive == other.inclusive && isSingleTop == other.isSingleTop && saveState == other.saveState && restoreState == other.restoreState
    }
}
