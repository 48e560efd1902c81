@file:JvmName("PointerPositions")

package app.puzzle.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.util.packFloats

/** An offset packed into one Long (x in the high half), the form the drag entry points take from Java. */
// Offset? keeps the parameter boxed, as Java code holds it.
@JvmName("packedOffset")
fun packedOffset(offset: Offset?): Long = packFloats(offset!!.x, offset.y)

/** The change's current position, packed as in [packedOffset]. */
fun packedPosition(change: PointerInputChange): Long = packedOffset(change.position)
