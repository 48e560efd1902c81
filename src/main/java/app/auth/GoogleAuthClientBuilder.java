/*
 * Supplies Play services with a client factory: each call to buildClient creates a fresh zzam
 * client from the context, looper, settings and both callbacks, while the options argument is not
 * passed on.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzam;

public final class GoogleAuthClientBuilder extends Api.AbstractClientBuilder {
   public GoogleAuthClientBuilder() {
   }

   @Override
   public final Api.Client buildClient(
      Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener
   ) {
      return new zzam(context, looper, settings, callbacks, listener);
   }
}
