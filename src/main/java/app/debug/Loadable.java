package app.debug;

import coil.ImageLoader;
import coil.ImageLoaderFactory;

/**
 * Marks the application as the maker of the app's image loader: Coil asks it through
 * [ImageLoaderFactory.newImageLoader], which returns [createImageLoader].
 */
public interface Loadable extends ImageLoaderFactory {
   ImageLoader createImageLoader();

   @Override
   default ImageLoader newImageLoader() {
      return createImageLoader();
   }
}
