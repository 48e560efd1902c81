package app.actions

import app.host.JigsawRouter

/**
 * The data providers the navigation destinations (app.host.ComposableScreenLambda) hand their
 * screens; [id] selects which one: 18 is the puzzle JigsawRouter.openDetail set (level select),
 * 22 the collection JigsawRouter.openResult set (collection detail).
 */
class RouteAction(private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        18 -> JigsawRouter.detail
        22 -> JigsawRouter.resultData
        else -> throw IllegalArgumentException("no route action $id")
    }
}
