/*
 * Replaces whatever the target shows now with a CrossfadeDrawable, which blends from the current
 * drawable to the drawable of the result. The scale, the duration and the exactSize flag are
 * passed through unchanged. Depending on the kind of result, it hands the crossfade to onSuccess
 * or to onError.
 */
package image.request;

import android.graphics.drawable.Drawable;

import coil.transition.TransitionTarget;

import coil.request.ImageResult;

import coil.request.SuccessResult;

import coil.request.ErrorResult;

import app.util.lazy.IllegalOperationException;

import coil.size.Scale;

import coil.drawable.CrossfadeDrawable;

/**
 * Strategy that cross-fades to the drawable of the result.
 */
public final class FadeStrategy implements RequestStrategy {
    public final TransitionTarget target;
    public final ImageResult result;
    public final int durationMillis;
    public final boolean exactSize;

    public FadeStrategy(TransitionTarget target, ImageResult result, int durationMillis, boolean exactSize) {
        this.target = target;
        this.result = result;
        this.durationMillis = durationMillis;
        this.exactSize = exactSize;
        // The duration is checked again here because this constructor can be called without going
        // through CrossfadeStrategyFactory.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final void apply() {
        // The target's current drawable becomes the starting image, so the crossfade begins from
        // whatever is shown on screen.
        Drawable start = target.getDrawable();
        ImageResult result = this.result;
        Drawable drawable = result.getDrawable();
        Scale scaleMode = result.getRequest().getScale();
        boolean success = result instanceof SuccessResult;
        // Fade from the start unless a successful result reused its placeholder
        boolean fadeStart = !success || !((SuccessResult) result).isPlaceholderCached();
        boolean exactSize = this.exactSize;
        int durationMillis = this.durationMillis;
        // The crossfade is built before the type of the result is checked, so a result that is
        // neither a success nor an error still builds it and then throws.
        CrossfadeDrawable crossfade = new CrossfadeDrawable(start, drawable, scaleMode, durationMillis, fadeStart, exactSize);
        if (success) {
            target.onSuccess(crossfade);
        } else if (result instanceof ErrorResult) {
            target.onError(crossfade);
        } else {
            // Only SuccessResult and ErrorResult are handled; any other ImageResult subtype throws
            // here.
            throw new IllegalOperationException(0);
        }
    }
}
