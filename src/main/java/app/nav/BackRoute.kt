/*
 * Value type for a back-navigation request: instances are equal, and hash alike, when route,
 * inclusive and holdRoot match.
 */
package app.nav

class BackRoute(val route: String?, val inclusive: Boolean) : NavRoute() {
    /**
     * Always true, so equality in practice rests on route and inclusive.
     */
    val holdRoot: Boolean = true

    override fun toString(): String = "Back(route=$route, inclusive=$inclusive, holdRoot=$holdRoot)"

    override fun hashCode(): Int = ((route?.hashCode() ?: 0) * 31 + inclusive.hashCode()) * 31 + holdRoot.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackRoute) return false
        return route == other.route && inclusive == other.inclusive && holdRoot == other.holdRoot
    }
}
