/*
 * Value object for one selectable theme: a numeric id with its preview icon, check icon and check
 * border color. equals, hashCode and toString compare, hash and print those same four fields, so
 * they must change together if a field is added.
 */
package torlerix;


public final class ThemeInfo {
    public final int icon;
    public final long checkBorderColor;
    public final int checkIcon;
    /**
     * ThemeRegistry.selectedTheme matches this against the stored play_theme_id, and the presets
     * use ids 1001 to 1006.
     */
    public final int id;

    public ThemeInfo(int id, int icon, int checkIcon, long checkBorderColor) {
        this.id = id;
        this.icon = icon;
        this.checkIcon = checkIcon;
        this.checkBorderColor = checkBorderColor;
    }

    /**
     * Two themes are equal only when all four fields match; Color equality is equality of its
     * packed long value.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeInfo)) {
            return false;
        }
        ThemeInfo themeInfo = (ThemeInfo) obj;
        if (this.id != themeInfo.id) {
            return false;
        }
        if (this.icon != themeInfo.icon) {
            return false;
        }
        if (this.checkIcon != themeInfo.checkIcon) {
            return false;
        }
        return this.checkBorderColor == themeInfo.checkBorderColor;
    }

    @Override
    public final int hashCode() {
        // Folds id, icon and checkIcon with multiplier 31 and then adds the color's hash, so equal
        // themes give equal hashes; int overflow simply wraps. Example: id 1, icon 2, checkIcon 3
        // gives ((1*31+2)*31+3)*31 = 31806, and a color whose Long.hashCode is 5 brings the result
        // to 31811.
        int result = ((Integer.hashCode(this.id) * 31 + this.icon) * 31 + this.checkIcon) * 31;
        long color = this.checkBorderColor;
        return Long.hashCode(color) + result;
    }

    @Override
    public final String toString() {
        // The color is printed as its ARGB value (the high 32 bits of an sRGB Color).
        String colorText = "#" + Long.toHexString(this.checkBorderColor >>> 32);
        StringBuilder sb = new StringBuilder("ThemeInfo(id=");
        sb.append(this.id);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", checkIcon=");
        sb.append(this.checkIcon);
        sb.append(", checkBorderColor=");
        sb.append(colorText);
        sb.append(")");
        return sb.toString();
    }
}
