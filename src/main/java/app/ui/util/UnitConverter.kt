package app.ui.util

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.window.WindowUtils

/** Converts sizes outside composition, where no LocalDensity is at hand. */
object UnitConverter {
    /** A pixel size as sp with the same number as its dp, using the screen density. */
    fun toSp(px: Float): TextUnit = (px / WindowUtils.density).sp
}
