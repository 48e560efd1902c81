/*
 * Describes one glyph of a font family and style by its character and size, with the list of
 * shapes that draw it.
 */
package animation.lottie.model;

import java.util.ArrayList;

public final class Glyph {
    public final ArrayList shapes;
    public final char character;
    public final String family;
    public final double size;
    public final String style;

    public Glyph(ArrayList shapes, char character, double size, String family, String style) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.family = family;
        this.style = style;
    }

    /**
     * Mixes character and style through the helper, then adds the family hash; a null family
     * throws NullPointerException.
     */
    public static int computeHash(char character, String style, String family) {
        return androidx.compose.foundation.tdp0_2.ic2ljr4(character * 31, 31, style) + family.hashCode();
    }

    /**
     * Size and shapes take no part, so glyphs that differ only there hash alike.
     */
    public final int hashCode() {
        return computeHash(this.character, this.style, this.family);
    }
}
