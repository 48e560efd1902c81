/*
 * Shows or hides a view around an animation, so the view is visible for the whole animated change
 * in either direction.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean visible;
    public final View view;

    public VisibilityAnimatorListener(View view, boolean visible) {
        this.visible = visible;
        this.view = view;
    }

    /**
     * A showing animation makes the view visible at its start, so the first frames are seen.
     */
    @Override
    public final void onAnimationStart(Animator animation) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A hiding animation hides the view only at its end, so the exit plays out first. INVISIBLE
     * keeps the view's layout space.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!visible) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
