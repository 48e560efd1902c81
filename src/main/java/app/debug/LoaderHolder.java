package app.debug;

import coil.ImageLoader;

/** Holds the shared [ImageLoader] instance. */
public final class LoaderHolder {
   public static final LoaderHolder INSTANCE = new LoaderHolder();
   /**
    * Mutable and unsynchronized; null until something assigns it.
    */
   public static ImageLoader loader;
}
