package app.tips

import app.usage.UsageStats

/** The tips the player can use now, as the tips flash asks for them. */
object TipsProvider {
    /** The number of hints left (UsageStats.current), or null when none is left. */
    fun current(): Int? = UsageStats.current().takeIf { it > 0 }
}
