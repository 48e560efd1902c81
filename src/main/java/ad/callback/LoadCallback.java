/*
 * Reports the outcome of a load: the loaded ad on success, otherwise the error.
 */
package ad.callback;

import ad.LoadError;
import ad.LoadedAd;

public interface LoadCallback {

   void onSuccess(LoadedAd loadedAd);

   void onFailure(LoadError error);
}
