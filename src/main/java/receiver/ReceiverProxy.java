package receiver;

import android.os.IBinder;

/** A {@link ReceiverBinder} in another process, reached through its raw binder {@link #remote}. */
public final class ReceiverProxy implements ReceiverBinder {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
