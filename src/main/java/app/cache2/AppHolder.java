/*
 * Keeps one shared, reassignable image loader in a static field.
 */
package app.cache2;

import coil.ImageLoader;

public final class AppHolder {

    public static ImageLoader loader;

    public static final AppHolder INSTANCE = new AppHolder();
}
