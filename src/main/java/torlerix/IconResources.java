/*
 * Immutable holder of twelve int resource ids that one theme uses for its background image and for
 * the normal, selected and dark or white variants of its icons. ThemePresets builds one per theme
 * and places it in a GridStateHolder beside that theme's ThemeInfo and ThemeColors.
 */
package torlerix;

public final class IconResources {
    /**
     * ThemePresets passes 0 here for themes 1001 to 1003 and a play_bg resource id for themes 1004
     * to 1006, so code reading this field can receive 0.
     */
    public final int background;
    public final int backCircleIcon;
    public final int clearIcon;
    public final int borderSelectedIcon;
    public final int borderNormalIcon;
    public final int viewIcon;
    public final int viewSelectedIcon;
    public final int viewerCloseIcon;
    public final int themeNormalIcon;
    public final int themeSelectedIcon;
    public final int tipsIcon;
    public final int tipsAdIcon;

    public IconResources(int background, int backCircleIcon, int clearIcon, int borderSelectedIcon, int borderNormalIcon, int viewIcon, int viewSelectedIcon, int viewerCloseIcon, int themeNormalIcon, int themeSelectedIcon, int tipsIcon, int tipsAdIcon) {
        this.background = background;
        this.backCircleIcon = backCircleIcon;
        this.clearIcon = clearIcon;
        this.borderSelectedIcon = borderSelectedIcon;
        this.borderNormalIcon = borderNormalIcon;
        this.viewIcon = viewIcon;
        this.viewSelectedIcon = viewSelectedIcon;
        this.viewerCloseIcon = viewerCloseIcon;
        this.themeNormalIcon = themeNormalIcon;
        this.themeSelectedIcon = themeSelectedIcon;
        this.tipsIcon = tipsIcon;
        this.tipsAdIcon = tipsAdIcon;
    }
}
