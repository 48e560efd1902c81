/*
 * Cancels one GridScrollEffectLambda: the flag is set while holding the target's lock, and
 * notifyCancel runs after the lock is released.
 */
package app.storage2;

public final class CancelToken {
    public final GridScrollEffectLambda target;

    public CancelToken(GridScrollEffectLambda target) {
        this.target = target;
    }

    public final void cancel() {
        GridScrollEffectLambda taskDelegate = target;
        synchronized (taskDelegate) {
            taskDelegate.cancelled = true;
        }
        taskDelegate.notifyCancel();
    }
}
