/*
 * Same construction as AccountTransferClientBuilder: context, looper, settings, both callbacks and
 * the options object, cast to zzr, go into a new zzap client; other option types throw
 * ClassCastException.
 */
package app.accounttransfer;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.accounttransfer.zzr;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzap;

public final class AccountTransferClientFactory extends Api.AbstractClientBuilder {
	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object api, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
		return new zzap(context, looper, clientSettings, (zzr) api, callbacks, listener);
	}
}
