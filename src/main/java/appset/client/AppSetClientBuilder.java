/*
 * Builder that Google Play services' Api uses to create the App Set API client. It passes the
 * context, looper, client settings and both connection callbacks to zzd.
 */
package appset.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.appset.zzd;

public final class AppSetClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings settings,
      Object options,
      ConnectionCallbacks connectionCallbacks,
      OnConnectionFailedListener connectionFailedListener) {
    return new zzd(context, looper, settings, connectionCallbacks, connectionFailedListener);
  }
}
