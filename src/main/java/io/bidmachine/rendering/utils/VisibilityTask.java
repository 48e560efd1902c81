package io.bidmachine.rendering.utils;

import android.view.View;

import io.bidmachine.rendering.internal.j;

/**
 * Task that applies UiUtils.tdp0 to its stored view when kind is 0 and UiUtils.mmncs3 for any
 * other kind. The kind is fixed at construction.
 */
public final class VisibilityTask implements j {

    public final int kind;
    public final View view;

    public VisibilityTask(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onRun() {
        switch (this.kind) {
            case 0: {
                UiUtils.tdp0(this.view);
                break;
            }
            default: {
                UiUtils.mmncs3(this.view);
            }
        }
    }
}
