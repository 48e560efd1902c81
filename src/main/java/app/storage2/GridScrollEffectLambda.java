package app.storage2;

import java.util.ArrayList;
import java.util.List;

/**
 * The realtime fetcher a CancelToken stops: cancelled is set under this object's lock, then
 * notifyCancel tells the listeners added with addCancelListener.
 */
public class GridScrollEffectLambda {
    public boolean cancelled;
    private final List<Runnable> cancelListeners = new ArrayList<>();

    public final synchronized void addCancelListener(Runnable listener) {
        cancelListeners.add(listener);
    }

    public final void notifyCancel() {
        List<Runnable> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(cancelListeners);
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
