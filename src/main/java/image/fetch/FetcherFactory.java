package image.fetch;

import imageloader.ContextHolder;

public interface FetcherFactory {
   /**
    * Builds an ImageFetcher for the given data and request options.
    */
   ImageFetcher createFetcher(Object data, ContextHolder options);
}
