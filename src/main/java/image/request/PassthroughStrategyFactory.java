package image.request;

import ImageViews.CollectionDataProviderFactory;

import ImageLoader.ButtonRecomposeLambda;

/**
 * Always builds an ImmediateStrategy, whatever the result.
 */
public final class PassthroughStrategyFactory implements StrategyFactory {
    @Override
    public final RequestStrategy createStrategy(CollectionDataProviderFactory target, ButtonRecomposeLambda result) {
        return new ImmediateStrategy(target, result);
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances are interchangeable, so any two compare equal.
        return obj instanceof PassthroughStrategyFactory;
    }

    @Override
    public final int hashCode() {
        // The hash is class-based, which keeps it consistent with equals.
        return PassthroughStrategyFactory.class.hashCode();
    }
}
