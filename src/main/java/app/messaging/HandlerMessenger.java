package app.messaging;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Sends messages through one Handler; spent PooledMessage holders go back to the shared pool.
 */
public final class HandlerMessenger {
    /** Recycled holders, at most 50 (see PooledMessage.recycle). Guarded by itself. */
    public static final ArrayList<PooledMessage> pool = new ArrayList<>(50);

    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }
}
