/*
 * Delivers a result to its target with no animation. A successful result passes its drawable to
 * onSuccess, an error passes its drawable to onError, and any other result type throws.
 */
package image.request;

import android.graphics.drawable.Drawable;

import coil.transition.TransitionTarget;

import coil.request.ImageResult;

import coil.request.SuccessResult;

import coil.request.ErrorResult;

import app.util.lazy.IllegalOperationException;

public final class ImmediateStrategy implements RequestStrategy {
    public final TransitionTarget target;
    public final ImageResult result;

    public ImmediateStrategy(TransitionTarget target, ImageResult result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public final void apply() {
        ImageResult r1 = this.result;
        TransitionTarget z = this.target;
        // The success case returns early, so the error branch below runs only for results that are
        // not SuccessResult.
        if (r1 instanceof SuccessResult) {
            Drawable drawable = ((SuccessResult) r1).getDrawable();
            z.onSuccess(drawable);
            return;
        }
        // An ImageResult that is neither a SuccessResult nor an ErrorResult throws before reaching
        // the target.
        if (!(r1 instanceof ErrorResult)) {
            throw new IllegalOperationException(0);
        }
        Drawable drawable2 = ((ErrorResult) r1).getDrawable();
        z.onError(drawable2);
    }
}
