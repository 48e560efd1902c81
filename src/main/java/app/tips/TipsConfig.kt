package app.tips

import app.firestore.AppContextHolder

/** The remote switch of the tips prompt, as the tips flash reads it. */
object TipsConfig {
    /** Tips_Guide_Enable (AppContextHolder.tipsGuideEnable). */
    fun isEnabled(): Boolean = AppContextHolder.tipsGuideEnable
}
