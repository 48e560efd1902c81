/*
 * Starts image loads that report to an ImageCallback and return a LoadTask that can cancel them.
 */
package app.image2;

public interface ImageLoader {

    LoadTask loadImage(String uri, ImageCallback callback);

    LoadTask loadImageBytes(String uri, ImageCallback callback);

    /**
     * Reports no SVG support unless an implementation overrides it; the result is a boxed Boolean.
     */
    default Boolean hasSvgSupport() {
        return false;
    }
}
