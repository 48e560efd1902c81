package io.bidmachine.rendering.internal.view;

import android.view.View;

/**
 * Click listener that passes its host and the clicked view to d.tdp0 when kind is 0 and to
 * d.mmncs3 for any other kind. The kind is fixed at construction.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final d host;
    
    public ClickHandler(d host, int kind) {
        this.kind = kind;
        this.host = host;
    }
    
    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                d.tdp0(this.host, view);
                break;
            }
            default: {
                d.mmncs3(this.host, view);
            }
        }
    }
}
