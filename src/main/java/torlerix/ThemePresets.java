/*
 * Builds the six fixed themes once, in the static initializer, wrapping each ThemeInfo,
 * ThemeColors and IconResources trio in a GridStateHolder. The shared colors are read from
 * AppColors once at the start and reused by every theme, so they reflect AppColors as it stands
 * when this class is first loaded. Themes 1001 to 1003 set their own background color and pass 0
 * as the background resource. Themes 1004 to 1006 use the ten-argument ThemeColors constructor and
 * supply a play_bg resource instead. ThemeRegistry lists the six in id order.
 */
package torlerix;

import androidx.compose.ui.graphics.ColorKt;

import app.resources.ResourceIds;
import theme.AppColors;

public abstract class ThemePresets {
    /**
     * The static block below assigns each of these fields exactly once, and the first read of any
     * of them runs that block first.
     */
    public static final GridStateHolder theme1001;
    public static final GridStateHolder theme1002;
    public static final GridStateHolder theme1003;
    public static final GridStateHolder theme1004;
    public static final GridStateHolder theme1005;
    public static final GridStateHolder theme1006;

    static {
        // baseColor fills most color slots of every theme except 1003, while subtitleColor and
        // checkBorderColor are used unchanged by all six themes.
        long baseColor = AppColors.getBaseColor();
        long subtitleColor = AppColors.getSubtitleColor();
        long checkBorderColor = AppColors.getCheckBorderColor();
        // Theme 1001 is also the fallback that ThemeRegistry.selectedTheme returns. Its background
        // is AppColors' accent color, and its border and shadow values differ from the single
        // border value and single shadow value shared by the other five themes.
        ThemeInfo themeInfo = new ThemeInfo(1001, ResourceIds.play_theme_1, ResourceIds.play_theme_check_black, checkBorderColor);
        GridStateHolder gridStateHolder = new GridStateHolder(themeInfo,
                new ThemeColors(AppColors.getAccentColor(), baseColor, baseColor, baseColor, baseColor, ColorKt.Color(536870912), ColorKt.Color(805306368), baseColor, baseColor, subtitleColor, baseColor),
                new IconResources(0, ResourceIds.icon_back_circle, ResourceIds.play_icon_clear_normal, ResourceIds.play_icon_border_selected, ResourceIds.play_icon_border_normal, ResourceIds.play_icon_view_normal, ResourceIds.play_icon_view_selected, ResourceIds.play_icon_viewer_close_black, ResourceIds.play_icon_theme_normal, ResourceIds.play_icon_theme_selected, ResourceIds.play_icon_tips, ResourceIds.play_icon_tips_ad));
        theme1001 = gridStateHolder;

        // Theme 1002 differs from 1001 only in its fixed background color, the shared border and
        // shadow values, and its white check icon; its IconResources are identical to 1001's.
        GridStateHolder gridStateHolder2 = new GridStateHolder(
                new ThemeInfo(1002, ResourceIds.play_theme_2, ResourceIds.play_theme_check_white, checkBorderColor),
                new ThemeColors(ColorKt.Color(4282533732L), baseColor, baseColor, baseColor, baseColor, ColorKt.Color(1342177280), ColorKt.Color(1073741824), baseColor, baseColor, subtitleColor, baseColor),
                new IconResources(0, ResourceIds.icon_back_circle, ResourceIds.play_icon_clear_normal, ResourceIds.play_icon_border_selected, ResourceIds.play_icon_border_normal, ResourceIds.play_icon_view_normal, ResourceIds.play_icon_view_selected, ResourceIds.play_icon_viewer_close_black, ResourceIds.play_icon_theme_normal, ResourceIds.play_icon_theme_selected, ResourceIds.play_icon_tips, ResourceIds.play_icon_tips_ad));
        theme1002 = gridStateHolder2;

        // Used by theme 1003 alone, for both its tipColor and its tipBackgroundColor.
        long tipColor = ColorKt.Color(0xFF000000);
        // Theme 1003 switches to the white back and viewer-close icons and the dark clear, border,
        // view and theme icons. It replaces baseColor in its title, text and icon slots with one
        // shared value, and builds checkColor from the same value as its background.
        GridStateHolder gridStateHolder3 = new GridStateHolder(
                new ThemeInfo(1003, ResourceIds.play_theme_3, ResourceIds.play_theme_check_white, checkBorderColor),
                new ThemeColors(ColorKt.Color(4280756776L), ColorKt.Color(822083583), ColorKt.Color(822083583), ColorKt.Color(822083583), ColorKt.Color(4280756776L), ColorKt.Color(1342177280), ColorKt.Color(1073741824), tipColor, tipColor, subtitleColor, baseColor),
                new IconResources(0, ResourceIds.icon_back_circle_white, ResourceIds.play_icon_clear_dark_normal, ResourceIds.play_icon_border_selected, ResourceIds.play_icon_border_dark_normal, ResourceIds.play_icon_view_dark_normal, ResourceIds.play_icon_view_selected, ResourceIds.play_icon_viewer_close_white, ResourceIds.play_icon_theme_dark_normal, ResourceIds.play_icon_theme_selected, ResourceIds.play_icon_tips, ResourceIds.play_icon_tips_ad));
        theme1003 = gridStateHolder3;

        // Themes 1004 to 1006 differ only in id, preview icon, check icon (black, white, black)
        // and play_bg background resource. Their ten-argument ThemeColors leave background at
        // ColorKt.Color(0).
        GridStateHolder gridStateHolder4 = new GridStateHolder(
                new ThemeInfo(1004, ResourceIds.play_theme_4, ResourceIds.play_theme_check_black, checkBorderColor),
                new ThemeColors(baseColor, baseColor, baseColor, baseColor, ColorKt.Color(1342177280), ColorKt.Color(1073741824), baseColor, baseColor, subtitleColor, baseColor),
                new IconResources(ResourceIds.play_bg_4, ResourceIds.icon_back_circle, ResourceIds.play_icon_clear_normal, ResourceIds.play_icon_border_selected, ResourceIds.play_icon_border_normal, ResourceIds.play_icon_view_normal, ResourceIds.play_icon_view_selected, ResourceIds.play_icon_viewer_close_black, ResourceIds.play_icon_theme_normal, ResourceIds.play_icon_theme_selected, ResourceIds.play_icon_tips, ResourceIds.play_icon_tips_ad));
        theme1004 = gridStateHolder4;

        GridStateHolder gridStateHolder5 = new GridStateHolder(
                new ThemeInfo(1005, ResourceIds.play_theme_5, ResourceIds.play_theme_check_white, checkBorderColor),
                new ThemeColors(baseColor, baseColor, baseColor, baseColor, ColorKt.Color(1342177280), ColorKt.Color(1073741824), baseColor, baseColor, subtitleColor, baseColor),
                new IconResources(ResourceIds.play_bg_5, ResourceIds.icon_back_circle, ResourceIds.play_icon_clear_normal, ResourceIds.play_icon_border_selected, ResourceIds.play_icon_border_normal, ResourceIds.play_icon_view_normal, ResourceIds.play_icon_view_selected, ResourceIds.play_icon_viewer_close_black, ResourceIds.play_icon_theme_normal, ResourceIds.play_icon_theme_selected, ResourceIds.play_icon_tips, ResourceIds.play_icon_tips_ad));
        theme1005 = gridStateHolder5;

        GridStateHolder gridStateHolder6 = new GridStateHolder(
                new ThemeInfo(1006, ResourceIds.play_theme_6, ResourceIds.play_theme_check_black, checkBorderColor),
                new ThemeColors(baseColor, baseColor, baseColor, baseColor, ColorKt.Color(1342177280), ColorKt.Color(1073741824), baseColor, baseColor, subtitleColor, baseColor),
                new IconResources(ResourceIds.play_bg_6, ResourceIds.icon_back_circle, ResourceIds.play_icon_clear_normal, ResourceIds.play_icon_border_selected, ResourceIds.play_icon_border_normal, ResourceIds.play_icon_view_normal, ResourceIds.play_icon_view_selected, ResourceIds.play_icon_viewer_close_black, ResourceIds.play_icon_theme_normal, ResourceIds.play_icon_theme_selected, ResourceIds.play_icon_tips, ResourceIds.play_icon_tips_ad));
        theme1006 = gridStateHolder6;
    }
}
