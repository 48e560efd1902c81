/*
 * Suspend-style contract: fetch takes a Continuation and returns the result as an Object.
 */
package image.fetch;

import kotlin.coroutines.Continuation;

public interface ImageFetcher {
    Object fetch(Continuation continuation);
}
