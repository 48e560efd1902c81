package app.base;

/** Pixel arithmetic shared by drawables and their sizing code. */
public abstract class PixelMath {
    /** Rounds a pixel value to the nearest int (halves round up, as Math.round does). */
    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
