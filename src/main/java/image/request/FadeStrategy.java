package image.request;

import android.graphics.drawable.Drawable;

import ImageViews.CollectionDataProviderFactory;

import ImageLoader.ButtonRecomposeLambda;

import ImageLoader.SuccessResult;

import ImageLoader.ErrorResult;

import app.util.lazy.IllegalOperationException;

import dimension.ScaleMode;

import fade.CrossfadeDrawable;

/**
 * Strategy that cross-fades to the drawable of the result.
 */
public final class FadeStrategy implements RequestStrategy {
    /**
     * Shows the result's drawable through a CrossfadeDrawable. The duration must be above zero.
     */
    public final CollectionDataProviderFactory target;
    public final ButtonRecomposeLambda result;
    public final int durationMillis;
    public final boolean exactSize;

    public FadeStrategy(CollectionDataProviderFactory target, ButtonRecomposeLambda result, int durationMillis, boolean exactSize) {
        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;
        this.exactSize = exactSize;
        // Fields are assigned before the check, but a failed check still leaves no usable
        // instance.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final void apply() {
        // Throws NullPointerException when target is null.
        target.getClass();
        ButtonRecomposeLambda result = this.result;
        Drawable drawable = result.getDrawable();
        ScaleMode scaleMode = result.getRequest().scaleMode;
        boolean success = result instanceof SuccessResult;
        // Fade from the start unless a successful result reused its placeholder
        boolean fadeStart = !success || !((SuccessResult) result).placeholderCached;
        boolean exactSize = this.exactSize;
        int durationMillis = this.durationMillis;
        new CrossfadeDrawable(drawable, scaleMode, durationMillis, fadeStart, exactSize);
        // Only SuccessResult and ErrorResult are accepted; any other type throws, and this happens
        // after the drawable is built.
        if (!success && !(result instanceof ErrorResult)) {
            throw new IllegalOperationException(0);
        }
    }
}
