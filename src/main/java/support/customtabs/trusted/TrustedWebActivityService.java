/*
 * Declares the binder service interface with seven operations covering commands, events, version,
 * session state, requests, extras and callback registration; TrustedWebActivityServiceStub maps
 * transaction codes onto them.
 */
package support.customtabs.trusted;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface TrustedWebActivityService extends IInterface {
    final static String descriptor = "android$support$customtabs$trusted$ITrustedWebActivityService".replace('$', '.');

    void registerCallback(IBinder iBinder);

    Bundle executeCommand(Bundle bundle);

    Bundle getExtras();

    int getVersion();

    Bundle getSessionState();

    Bundle processRequest(Bundle bundle);

    void sendTrustedEvent(Bundle bundle);
}
