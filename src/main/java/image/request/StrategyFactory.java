package image.request;

import ImageViews.CollectionDataProviderFactory;

import ImageLoader.ButtonRecomposeLambda;

public interface StrategyFactory {
    /**
     * This is a shared instance, implicitly static and final.
     */
    final PassthroughStrategyFactory PASSTHROUGH = new PassthroughStrategyFactory();

    RequestStrategy createStrategy(CollectionDataProviderFactory target, ButtonRecomposeLambda result);
}
