/*
 * Contract for a suspend-style call that produces a PixelSize.
 */
package dimension;

import kotlin.coroutines.Continuation;

public interface DimensionResolver
{
    Object resolve(Continuation<? super PixelSize> loadContinuation);
}
