/*
 * Declares the binder callback interface with one event method; its descriptor is the dotted name
 * android.support.customtabs.trusted.ITrustedWebActivityCallback.
 */
package support.customtabs.trusted;

import android.os.IInterface;

public interface TrustedWebActivityCallback extends IInterface {
    final static String descriptor = "android$support$customtabs$trusted$ITrustedWebActivityCallback".replace('$', '.');

    void onCallbackEvent();
}
