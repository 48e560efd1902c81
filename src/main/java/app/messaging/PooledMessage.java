/*
 * Wraps an Android Message so the wrapper can be reused through the shared HandlerMessenger pool.
 */
package app.messaging;

import android.os.Message;

import java.util.ArrayList;

public final class PooledMessage {

    public Message message;

    /**
     * The message must be set before this call. It is sent first because recycle clears the field.
     */
    public final void sendAndRecycle() {
        final Message msg = message;
        msg.sendToTarget();
        recycle();
    }

    public final void recycle() {
        // Cleared before pooling so a reused wrapper holds no stale Message.
        message = null;
        final ArrayList<PooledMessage> pool = HandlerMessenger.pool;
        final ArrayList<PooledMessage> arrayList = pool;
        // Return to the shared pool, which keeps at most 50 entries
        synchronized (arrayList) {
            if (arrayList.size() < 50) {
                pool.add(this);
            }
        }
    }
}
