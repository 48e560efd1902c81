/*
 * Lists the six preset themes and picks the current one by the play_theme_id integer read from
 * CommonCategory.COMMON, using theme 1001 when that id is absent or unknown.
 */
package torlerix;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.storage.CommonCategory;

public abstract class ThemeRegistry {
    /**
     * Listed in id order, 1001 to 1006; selectedTheme returns the first entry whose id matches.
     */
    public static final List themes = CollectionsKt.listOf(new GridStateHolder[]{
            ThemePresets.theme1001, ThemePresets.theme1002,
            ThemePresets.theme1003, ThemePresets.theme1004,
            ThemePresets.theme1005, ThemePresets.theme1006
    });

    public static GridStateHolder selectedTheme() {
        GridStateHolder defaultTheme = ThemePresets.theme1001;
        CommonCategory common = CommonCategory.COMMON;
        int themeId = common.getInt("play_theme_id", 0);
        // A stored value of 0 or below skips the search entirely and returns theme 1001.
        if (themeId <= 0) return defaultTheme;

        Iterator iterator = ((Iterable) themes).iterator();
        Object obj;
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (((GridStateHolder) obj).themeInfo.id == themeId) {
                break;
            }
        }
        // obj is null only when the loop ran out of entries. For example, a stored 1004 returns
        // theme1004, while 2000 scans all six entries, finds no match and falls back to theme1001.
        GridStateHolder gridStateHolder = (GridStateHolder) obj;
        return gridStateHolder == null ? defaultTheme : gridStateHolder;
    }
}
