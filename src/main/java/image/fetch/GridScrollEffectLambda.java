package image.fetch;

import bounds.BoundsCallback;

import kotlin.coroutines.Continuation;

/**
 * A fetcher whose result is the source its loader gives for its data.
 */
public final class GridScrollEffectLambda implements ImageFetcher {
    public final Object data;
    public final BoundsCallback loader;

    public GridScrollEffectLambda(Object data, BoundsCallback loader) {
        this.data = data;
        this.loader = loader;
    }

    /** Loads the source of data through the loader; suspends while it does. */
    public Object loadSource(Object data, Continuation continuation) {
        return loader.load(data, continuation);
    }

    @Override
    public Object fetch(Continuation continuation) {
        return loadSource(data, continuation);
    }
}
