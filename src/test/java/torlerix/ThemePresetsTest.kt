/*
 * Checks that themes 1004 to 1006, which set a background icon, have a transparent background
 * colour, while theme 1001 has no background icon and a colour other than transparent.
 */
package torlerix

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ThemePresetsTest {

    @Test
    fun themesWithABackgroundImageHaveAClearBackgroundColour() {
        for (theme in listOf(ThemePresets.theme1004, ThemePresets.theme1005, ThemePresets.theme1006)) {
            assertNotEquals(0, theme.icons.background)
            // The stored background value is turned back into a Compose Color from its packed bits
            // for the comparison.
            assertEquals(Color.Transparent, Color(theme.colors.background.toULong()))
        }
        assertEquals(0, ThemePresets.theme1001.icons.background)
        assertNotEquals(Color.Transparent, Color(ThemePresets.theme1001.colors.background.toULong()))
    }
}
