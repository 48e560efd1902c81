package receiver;

import android.os.IInterface;

/** The binder interface a ResultReceiver sends its results to. */
public interface ReceiverBinder extends IInterface {
    /** The interface token the binder is registered under. */
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
}
