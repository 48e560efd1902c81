/*
 * Carries the single piece the play guide is shown for; equality compares that piece alone.
 */
package app.state

import com.renleria.puzzle.game.core.PieceItem

data class ShowPlayGuide(val guideItem: PieceItem) : Coroutines()
