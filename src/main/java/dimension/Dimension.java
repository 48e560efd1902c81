package dimension;

/**
 * One side of an image size: a pixel count (PixelDimension) or undefined (UndefinedDimension).
 */
public abstract class Dimension {
}
