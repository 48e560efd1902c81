@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package android.support.v4.media

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import kotlinx.coroutines.CoroutineScope

/**
 * The app's shared small helpers for hashCode, toString, preference keys and lowered Compose
 * code, called from many classes.
 */
object tupbc_2 {
    /** One step of a hashCode fold: (hash + value's hash) * multiplier. */
    @JvmStatic
    fun mmncs3(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun ic2ljr4(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun tuoj(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun gqptn(builder: StringBuilder, value: Int, suffix: Char): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun nlj6u(first: String, second: String, third: String): StringBuilder =
        StringBuilder(first).append(second).append(third)

    /** A key made of a number followed by a name, e.g. the year and what was shown that year. */
    @JvmStatic
    fun ccjpvt3g(number: Int, name: String): String = number.toString() + name

    @JvmStatic
    fun pj3yl(first: Int, second: Int, start: String, middle: String, end: String): String =
        start + first + middle + second + end

    /** Stores a new layout node's composite key hash in the slot and applies it to the node. */
    @JvmStatic
    fun <T> ao9l(hash: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, block)
    }

    /** Remembers a composition-scoped coroutine scope in the current slot. */
    @JvmStatic
    fun dt22njyh(scope: CoroutineScope, composer: Composer): Any {
        val holder = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(holder)
        return holder
    }

    /** Ends a transform block: restores the canvas and the drawing size saved before it. */
    @JvmStatic
    fun ihhvnum(context: DrawContext, size: Size) {
        context.canvas.restore()
        context.size = size
    }
}
