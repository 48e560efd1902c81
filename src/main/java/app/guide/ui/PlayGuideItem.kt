/*
 * Holds one play-guide step: the piece with a fixed scale, plus Compose states for its translation
 * and the finger's offset, alpha and scale, which PlayGuideUi reads while drawing; the finger
 * starts hidden at alpha 0.
 */
package app.guide.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import com.renleria.puzzle.game.core.PieceItem

data class PlayGuideItem(
    val scale: Offset,
    val translate: MutableState<Offset> = mutableStateOf(Offset.Zero),
    val pieceItem: PieceItem,
    @JvmField val fingerOffset: MutableState<Offset> = mutableStateOf(Offset.Zero),
    @JvmField val fingerAlpha: MutableState<Float> = mutableFloatStateOf(0f),
    @JvmField val fingerScale: MutableState<Float> = mutableFloatStateOf(1f),
)
