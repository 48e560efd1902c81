package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed colors, one name per use. Orange is the brand color (the bottom bar's selected
 * tab tints with it), text is dark grey on white cards over a light grey page.
 * Java callers read the colors the play-theme presets and pagers need through the plain getters
 * (a packed ARGB long, as Color's value).
 */
object AppColors {
    private val orange = Color(0xFFF99030)
    private val white = Color(0xFFFFFFFF)
    private val page = Color(0xFFF5F5F5)
    private val darkText = Color(0xFF333333)
    private val greyText = Color(0xFF999999)

    // Play-theme presets (torlerix.ThemePresets)
    @get:JvmStatic @get:JvmName("getAccentColor") val accentColor = orange
    @get:JvmStatic @get:JvmName("getBaseColor") val baseColor = white
    @get:JvmStatic @get:JvmName("getSubtitleColor") val subtitleColor = greyText
    @get:JvmStatic @get:JvmName("getCheckBorderColor") val checkBorderColor = orange

    // Brand
    val primary = orange
    val progressColor = orange
    val loaderColor = orange
    val progressValue = orange

    // Pages and surfaces
    @get:JvmStatic @get:JvmName("getBackground") val background = page
    @get:JvmStatic @get:JvmName("getPageBackground") val pageBackground = page
    val PageBackground = page
    val backgroundColor = page
    val screenBackground = page
    val emptyBackground = page
    val pagerBackground = page
    val boardBackground = page
    val splashBackground = white
    val surface = white
    val cardBackground = white
    val dialogBackground = white
    val collectionItemBackground = white
    val imageBackground = Color(0xFFEEEEEE)
    val wheelBackground = white
    val AdWrapper = white
    val TabBackground = Color(0xFFEEEEEE)
    val bottomNavGradientEnd = white
    val coinsBarBackground = Color(0x4D000000)
    /** The reward overlay starts clear and is animated to a dim backdrop. */
    val Overlay = Color(0x00000000)

    // Text
    val text = darkText
    val textColor = darkText
    val textPrimary = darkText
    val title = darkText
    val titleText = darkText
    val HomeTitle = darkText
    val dialogText = darkText
    val deleteText = darkText
    val emptyStateText = darkText
    val monthText = darkText
    val dayText = darkText
    val wheelText = darkText
    val CollectionItemText = darkText
    val inProgressLabel = greyText
    val version = greyText
    val tabText = greyText
    val tabTextSelected = orange
    val highlightColor = orange
    val textSecondary = greyText
    val dividerColor = Color(0x1A000000)
    val retryTextColor = darkText
    val libraryBackground = page
    val tabSelectedColor = orange
    val tabUnselectedColor = white
    val wheelItemBg = Color(0xFFEEEEEE)
    val wheelItemHighlight = orange
    /** Text that is laid out only to be measured, never seen. */
    val measureText = Color(0x00000000)

    // Buttons, badges, switches
    val buttonBackground = orange
    val buttonContainerColor = orange
    val defaultContainerColor = orange
    val confirmButtonBackground = orange
    val unlockButtonBackground = orange
    val buttonText = white
    val buttonTextColor = white
    val secondaryButtonTextColor = orange
    val badgeBackground = orange
    val badgeText = white
    val checkedTrack = orange
    val uncheckedTrack = Color(0xFFDDDDDD)
    val checkedThumb = white
    val uncheckedThumb = white
}
