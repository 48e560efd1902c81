package torlerix;

/**
 * One play theme as the play screen draws it: the picker entry (id, picker icon, check mark), the
 * colors, and the icons and background image. ThemePresets builds the six of them once and
 * ThemeRegistry picks the stored one; screens share them through a composition local.
 */
public final class GridStateHolder {
    public final ThemeInfo themeInfo;
    public final ThemeColors colors;
    public final IconResources icons;

    public GridStateHolder(ThemeInfo themeInfo, ThemeColors colors, IconResources icons) {
        this.themeInfo = themeInfo;
        this.colors = colors;
        this.icons = icons;
    }
}
