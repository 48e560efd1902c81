/*
 * Immutable record of a font family name with its size and ascent, all set once in the
 * constructor.
 */
package animation.lottie.model;

public final class FontDescriptor {
    public final float ascent;
    public final float size;
    public final String family;

    public FontDescriptor(String family, float size, float ascent) {
        this.family = family;
        this.ascent = ascent;
        this.size = size;
    }
}
