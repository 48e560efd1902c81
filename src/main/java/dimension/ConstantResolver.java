/*
 * Dimension resolver that returns PixelSize.ZERO directly from resolve, without suspending on the
 * continuation. Instances hold no state, so equality is decided by type and the hash is that of
 * PixelSize.ZERO.
 */
package dimension;

import kotlin.coroutines.Continuation;

public final class ConstantResolver implements DimensionResolver {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ConstantResolver) && PixelSize.ZERO.equals(PixelSize.ZERO);
    }

    public final int hashCode() {
        return PixelSize.ZERO.hashCode();
    }

    @Override
    public Object resolve(Continuation<? super PixelSize> loadContinuation) {
        return PixelSize.ZERO;
    }
}
