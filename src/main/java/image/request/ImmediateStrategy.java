package image.request;

import android.graphics.drawable.Drawable;

import ImageViews.CollectionDataProviderFactory;

import ImageLoader.ButtonRecomposeLambda;

import ImageLoader.SuccessResult;

import ImageLoader.ErrorResult;

import app.util.lazy.IllegalOperationException;

/**
 * Hands the result's drawable over with no animation.
 */
public final class ImmediateStrategy implements RequestStrategy {
    public final CollectionDataProviderFactory target;
    public final ButtonRecomposeLambda result;

    public ImmediateStrategy(CollectionDataProviderFactory target, ButtonRecomposeLambda result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public final void apply() {
        ButtonRecomposeLambda r1 = this.result;
        CollectionDataProviderFactory z = this.target;
        if (r1 instanceof SuccessResult) {
            Drawable drawable = ((SuccessResult) r1).drawable;
            // Throws NullPointerException when target is null.
            z.getClass();
            return;
        }
        // Only SuccessResult and ErrorResult are accepted; any other type throws
        // IllegalOperationException.
        if (!(r1 instanceof ErrorResult)) {
            throw new IllegalOperationException(0);
        }
        Drawable drawable2 = ((ErrorResult) r1).drawable;
        z.getClass();
    }
}
