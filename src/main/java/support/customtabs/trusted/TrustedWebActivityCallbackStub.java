/*
 * Receives binder transactions for TrustedWebActivityCallback on the local side. asBinder returns
 * the stub itself, and onTransact checks the interface token, answers descriptor queries, routes
 * code 2 to onCallbackEvent and hands other codes to Binder.
 */
package support.customtabs.trusted;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class TrustedWebActivityCallbackStub extends Binder implements TrustedWebActivityCallback {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = TrustedWebActivityCallback.descriptor;
        // Only codes from 1 to 16777215 are checked against the descriptor; other codes, such as
        // the descriptor query below, skip the check.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        } else if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        } else {
            // The string and the optional Bundle are read in the sender's order but not passed on;
            // a nonzero int signals that a Bundle follows.
            data.readString();
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            if (data.readInt() != 0) {
                creator.createFromParcel(data);
            }
            onCallbackEvent();
            throw null;
        }
    }
}
