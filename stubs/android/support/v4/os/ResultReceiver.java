// Stand-in for the Android support library's ResultReceiver (android.support.v4.os), which is not
// served here: it only carries the binder interface results are sent to, which the app's parcel
// creator fills in when it reads one from a parcel.
package android.support.v4.os;

import receiver.ReceiverBinder;

public class ResultReceiver {
    public ReceiverBinder mReceiver;

    public ResultReceiver() {
    }
}
