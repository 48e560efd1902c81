/*
 * Shared singleton that, on each call, builds a new Handler on the given looper and callback and
 * wraps it in a HandlerMessenger.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;

public final class MessengerFactory {

    public final HandlerMessenger createMessenger(final Looper looper, final Handler.Callback callback) {
        return new HandlerMessenger(new Handler(looper, callback));
    }

    public static final MessengerFactory instance = new MessengerFactory();
}
