/*
 * Contract for building an ImageFetcher from input data and Coil request Options.
 */
package image.fetch;

import coil.request.Options;

public interface FetcherFactory {
   ImageFetcher createFetcher(Object data, Options options);
}
