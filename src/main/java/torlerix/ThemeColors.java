/*
 * Immutable set of eleven packed Compose color values, each a long from ColorKt.Color, that a
 * theme applies to its background, title, text, icons, check mark, border, shadow, tips, subtitle
 * and hint. ThemePresets creates one per theme and uses the ten-argument form for the three themes
 * that also set a background resource in IconResources.
 */
package torlerix;

import androidx.compose.ui.graphics.ColorKt;

public final class ThemeColors {
    public final long background;
    public final long titleColor;
    public final long textColor;
    public final long iconColor;
    public final long checkColor;
    public final long borderColor;
    public final long shadowColor;
    public final long tipColor;
    public final long tipBackgroundColor;
    public final long subtitleColor;
    public final long hintColor;

    public ThemeColors(long background, long titleColor, long textColor, long iconColor, long checkColor, long borderColor, long shadowColor, long tipColor, long tipBackgroundColor, long subtitleColor, long hintColor) {
        this.background = background;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.checkColor = checkColor;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.tipColor = tipColor;
        this.tipBackgroundColor = tipBackgroundColor;
        this.subtitleColor = subtitleColor;
        this.hintColor = hintColor;
    }

    /**
     * Takes every color except background and passes ColorKt.Color(0) in its place. Both
     * constructors take only longs, so the compiler cannot catch a miscount: the first value here
     * becomes titleColor, whereas in the eleven-argument form it becomes background.
     */
    public ThemeColors(long titleColor, long textColor, long iconColor, long checkColor, long borderColor, long shadowColor, long tipColor, long tipBackgroundColor, long subtitleColor, long hintColor) {
        this(ColorKt.Color(0), titleColor, textColor, iconColor, checkColor, borderColor, shadowColor, tipColor, tipBackgroundColor, subtitleColor, hintColor);
    }
}
