/*
 * Dispatches incoming binder transactions to the TrustedWebActivityService methods by code: 2
 * executeCommand, 3 sendTrustedEvent, 4 getVersion, 5 getSessionState, 6 processRequest, 7
 * getExtras, 9 registerCallback. After the interface token is checked and descriptor queries are
 * answered, each case reads its optional Bundle arguments, calls the method, and writes a
 * no-exception header plus any result. Code 8 and any unlisted code fall through to Binder's
 * default handling.
 */
package support.customtabs.trusted;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class TrustedWebActivityServiceStub extends Binder implements TrustedWebActivityService {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = TrustedWebActivityService.descriptor;
        // Stays null when the caller's presence int is 0, so executeCommand, sendTrustedEvent and
        // processRequest may receive null.
        Bundle bundle = null;
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        switch (code) {
            case 2: {
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                if (data.readInt() != 0) {
                    bundle = creator.createFromParcel(data);
                }
                Bundle executeCommand = executeCommand(bundle);
                reply.writeNoException();
                // A 1 marks that a Bundle follows; because the result is written unconditionally,
                // executeCommand must not return null.
                reply.writeInt(1);
                executeCommand.writeToParcel(reply, 1);
                return true;
            }
            case 3: {
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                if (data.readInt() != 0) {
                    bundle = creator.createFromParcel(data);
                }
                sendTrustedEvent(bundle);
                reply.writeNoException();
                return true;
            }
            case 4: {
                // The version goes back as a bare int with no presence marker.
                int version = getVersion();
                reply.writeNoException();
                reply.writeInt(version);
                return true;
            }
            case 5: {
                Bundle sessionState = getSessionState();
                reply.writeNoException();
                reply.writeInt(1);
                sessionState.writeToParcel(reply, 1);
                return true;
            }
            case 6: {
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                if (data.readInt() != 0) {
                    bundle = creator.createFromParcel(data);
                }
                Bundle processRequest = processRequest(bundle);
                reply.writeNoException();
                reply.writeInt(1);
                processRequest.writeToParcel(reply, 1);
                return true;
            }
            case 7: {
                Bundle extras = getExtras();
                reply.writeNoException();
                reply.writeInt(1);
                extras.writeToParcel(reply, 1);
                return true;
            }
            case 9: {
                // The leading string and the optional Bundle are read only to reach the binder;
                // skipping them would misalign the read.
                data.readString();
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                if (data.readInt() != 0) {
                    creator.createFromParcel(data);
                }
                registerCallback(data.readStrongBinder());
                reply.writeNoException();
                // The trailing 0 tells the caller that no result Bundle follows.
                reply.writeInt(0);
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
