/*
 * Defers one expanded-state update for an expandable child until just before its anchor view is
 * next drawn. The listener removes itself on its first call, so it runs at most once per
 * registration. It then checks that the behavior is still in the state it was created for, and
 * only then asks the behavior to apply the child's current expanded flag without animation.
 */
package app.animation2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import app.expandable.ExpandableChild;

public final class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchor;
    public final int expandedStateId;
    public final ExpandableChild child;

    public ExpandablePreDrawListener(ExpandableBehavior expandableBehavior, View view, int expandedStateId, ExpandableChild expandableChild) {
        this.behavior = expandableBehavior;
        this.anchor = view;
        this.expandedStateId = expandedStateId;
        this.child = expandableChild;
    }

    /**
     * Unregisters before doing anything else, so a later redraw cannot call this again. The child
     * is cast to both View and FloatingActionButton, so it must be a FloatingActionButton or a
     * ClassCastException follows. Returning false cancels this drawing pass, so the frame is
     * redrawn after the state change.
     */
    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.anchor;
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        if (expandableBehavior.currentState == this.expandedStateId) {
            ExpandableChild expandableChild = this.child;
            expandableBehavior.onExpandedStateChange((View) expandableChild, view, ((FloatingActionButton) expandableChild).expandableWidgetHelper.expanded, false);
        }
        return false;
    }
}
