@file:JvmName("ComposeInterop")

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import androidx.compose.ui.util.unpackInt1
import androidx.compose.ui.util.unpackInt2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Java-callable names for Compose members whose JVM names carry a '-' (members that take or
 * return inline value classes). Values travel in their packed form: an Offset or Size as the long
 * of packFloats(x, y), an IntSize as packInts(width, height), a Color as its ULong bits, a Dp as
 * its float.
 */

private fun offset(packed: Long) = Offset(unpackFloat1(packed), unpackFloat2(packed))
private fun packed(offset: Offset) = packFloats(offset.x, offset.y)

fun offsetX(packed: Long): Float = offset(packed).x
fun offsetY(packed: Long): Float = offset(packed).y
fun offsetPlus(a: Long, b: Long): Long = packed(offset(a) + offset(b))
fun offsetMinus(a: Long, b: Long): Long = packed(offset(a) - offset(b))
fun offsetTimes(packed: Long, factor: Float): Long = packed(offset(packed) * factor)
fun offsetToString(packed: Long): String = offset(packed).toString()
/** The boxed Offset, for a state holding Offset values. */
fun boxOffset(packed: Long): Offset? = offset(packed)

fun sizeWidth(packed: Long): Float = Size(unpackFloat1(packed), unpackFloat2(packed)).width
fun sizeHeight(packed: Long): Float = Size(unpackFloat1(packed), unpackFloat2(packed)).height

/** The boxed IntSize, for a state holding IntSize values. */
fun boxIntSize(packed: Long): IntSize? = IntSize(unpackInt1(packed), unpackInt2(packed))

fun dpEquals(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
fun dpToString(value: Float): String = Dp(value).toString()

fun colorWithAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
fun colorToArgb(color: Long): Int = Color(color.toULong()).toArgb()

fun gridItemOffsetY(info: LazyGridItemInfo): Int = info.offset.y
fun gridItemHeight(info: LazyGridItemInfo): Int = info.size.height

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

fun measureText(measurer: TextMeasurer, text: String, style: TextStyle): TextLayoutResult = measurer.measure(text, style)

/**
 * A NestedScrollConnection that Java can implement: the hooks take and return packed Offsets and
 * Velocities, and the source as an int code (1 user input, 2 side effect/fling,
 * 4 wheel, 0 other). Each hook defaults to consuming nothing.
 */
abstract class PackedNestedScrollConnection : NestedScrollConnection {
    open fun preScroll(source: Int, available: Long): Long = 0L
    open fun postScroll(source: Int, consumed: Long, available: Long): Long = 0L
    /** Returns the boxed consumed Velocity, or COROUTINE_SUSPENDED and resumes with it. */
    open fun preFling(velocity: Long, continuation: Continuation<*>): Any? = Velocity.Zero

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        offset(preScroll(sourceCode(source), packed(available)))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        offset(postScroll(sourceCode(source), packed(consumed), packed(available)))

    override suspend fun onPreFling(available: Velocity): Velocity =
        suspendCoroutineUninterceptedOrReturn<Velocity> { preFling(packFloats(available.x, available.y), it) }

    private fun sourceCode(source: NestedScrollSource): Int = when (source) {
        NestedScrollSource.UserInput -> 1
        NestedScrollSource.SideEffect -> 2
        NestedScrollSource.Wheel -> 4
        else -> 0
    }
}

/** The minimum touch target size (a DpSize) packed as packFloats(width, height) in dp. */
fun minimumTouchTargetSize(configuration: ViewConfiguration): Long =
    configuration.minimumTouchTargetSize.let { packFloats(it.width.value, it.height.value) }

/** A ViewConfiguration that Java can implement: the minimum touch target size comes packed. */
abstract class PackedViewConfiguration : ViewConfiguration {
    abstract fun minimumTouchTargetSizePacked(): Long

    override val minimumTouchTargetSize: DpSize
        get() = minimumTouchTargetSizePacked().let { DpSize(Dp(unpackFloat1(it)), Dp(unpackFloat2(it))) }
}
