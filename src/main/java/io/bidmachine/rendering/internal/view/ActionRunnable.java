/*
 * Runnable that passes its stored owner to f.mmncs3 when kind is 0 and to f.ic2ljr4 for any other
 * kind. The kind is fixed at construction.
 */
package io.bidmachine.rendering.internal.view;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final f owner;
    
    public ActionRunnable(f owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                f.mmncs3(this.owner);
                break;
            }
            default: {
                f.ic2ljr4(this.owner);
            }
        }
    }
}
