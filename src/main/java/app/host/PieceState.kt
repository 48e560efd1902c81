package app.host

import androidx.navigation.NamedNavArgument

/**
 * Base of the app's navigation destinations (SelectScreenRoute, PlayRoute, BrowserRoute, ...): the
 * route string the NavHost registers and the arguments it declares. kind is 1 for every route.
 */
abstract class PieceState(
    @JvmField val kind: Int,
    @JvmField val route: String,
    @JvmField val arguments: List<NamedNavArgument>,
)
