/*
 * Returns an ImmediateStrategy for every result. All instances are treated as equal, and
 * StrategyFactory keeps one shared instance as PASSTHROUGH.
 */
package image.request;

import coil.transition.TransitionTarget;

import coil.request.ImageResult;

public final class PassthroughStrategyFactory implements StrategyFactory {
    @Override
    public final RequestStrategy createStrategy(TransitionTarget target, ImageResult result) {
        return new ImmediateStrategy(target, result);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other instance of this class counts as equal, and the hash code below is taken from
        // the class so that it matches this.
        return obj instanceof PassthroughStrategyFactory;
    }

    @Override
    public final int hashCode() {
        return PassthroughStrategyFactory.class.hashCode();
    }
}
