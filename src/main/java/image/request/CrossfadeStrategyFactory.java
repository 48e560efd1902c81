/*
 * Chooses how a loaded image reaches its target. Successful results that did not come from the
 * memory cache are faded in over durationMillis through FadeStrategy. Every other result,
 * including errors, goes to ImmediateStrategy. Two factories are equal when their duration and
 * exactSize match.
 */
package image.request;

import coil.transition.TransitionTarget;

import coil.request.ImageResult;

import coil.request.SuccessResult;

import coil.decode.DataSource;

public final class CrossfadeStrategyFactory implements StrategyFactory {
    public final int durationMillis;
    public final boolean exactSize;

    public CrossfadeStrategyFactory(int i) {
        this.durationMillis = i;
        // exactSize is always false for instances of this class, so it never changes equality
        // between two of them; it is passed on to FadeStrategy unchanged.
        this.exactSize = false;
        // Zero or negative durations are rejected; the fields are assigned before this check, but
        // the instance is never returned if the check fails.
        if (i > 0) {
            return;
        }
        throw new IllegalArgumentException("durationMillis must be > 0.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrossfadeStrategyFactory)) {
            return false;
        }
        CrossfadeStrategyFactory other = (CrossfadeStrategyFactory) obj;
        return this.durationMillis == other.durationMillis && this.exactSize == other.exactSize;
    }

    @Override
    public final int hashCode() {
        // For 300 ms this gives 300 * 31 + Boolean.hashCode(false), which is 9300 + 1237 = 10537.
        return Boolean.hashCode(this.exactSize) + (this.durationMillis * 31);
    }

    @Override
    public final RequestStrategy createStrategy(TransitionTarget target, ImageResult result) {
        // Results served from the memory cache are shown without a fade
        if ((result instanceof SuccessResult) && ((SuccessResult) result).getDataSource() != DataSource.MEMORY_CACHE) {
            return new FadeStrategy(target, result, this.durationMillis, this.exactSize);
        }
        return new ImmediateStrategy(target, result);
    }
}
