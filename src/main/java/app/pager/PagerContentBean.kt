/*
 * Holds a pager slot's key, modifier, page count and composable content as one value, with
 * equality, hashing and a string form built from all four fields; the secondary constructor takes
 * any composable of that shape and wraps it in a ComposableLambda keyed by data unless it already
 * is one.
 */
package app.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

class PagerContentBean(
    val key: Int,
    val modifier: Modifier,
    val scope: PageCount,
    val content: ComposableLambda,
) {
    /**
     * The bean as Carousel builds it: page data, the slot's layout-id modifier, the page count and
     * the slot's composable content (a ComposableLambda once compiled; wrapped in one otherwise).
     */
    constructor(
        data: Int,
        m1: Modifier,
        pageCount: PageCount,
        contentId: @Composable (Modifier, PageCount) -> Unit,
    ) : this(data, m1, pageCount, contentId as? ComposableLambda ?: composableLambdaInstance(data, true, contentId))

    /**
     * Two beans are equal only when key, modifier, scope and content all compare equal, checked in
     * that order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PagerContentBean) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (modifier != other.modifier) {
            return false
        }
        if (scope != other.scope) {
            return false
        }
        if (content != other.content) {
            return false
        }
        return true
    }

    /**
     * Folds the four fields with the multiplier 31, starting from key, so equal beans get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = key
        result = 31 * result + modifier.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    /**
     * The labels paramModifier, paramScope and function stand for modifier, scope and content.
     */
    override fun toString(): String {
        return "ComposePagerContentBean(" +
                    "key=$key, " +
                    "paramModifier=$modifier, " +
                    "paramScope=$scope, " +
                    "function=$content" +
                ")"
    }
}
