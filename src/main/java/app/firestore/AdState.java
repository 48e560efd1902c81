package app.firestore;

/**
 * Base of a gradient's sizing values (the names this package gives it): a size in pixels
 * ({@link ui.layout.sizing.FixedPixels}) or a fraction of the drawn area
 * ({@link ui.layout.sizing.RelativeSize}).
 */
public abstract class AdState {
}
