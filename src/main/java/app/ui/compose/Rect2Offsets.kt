package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.util.packFloats

// Kotlin callers of Rect2 hold Offset and Size, which Java sees as packed longs.

fun Rect2.contains(point: Offset): Boolean = contains(packFloats(point.x, point.y))

fun Rect2.setFromOffsetAndSize(offset: Offset, size: Size, scale: Float) =
    setFromOffsetAndSize(packFloats(offset.x, offset.y), packFloats(size.width, size.height), scale)
