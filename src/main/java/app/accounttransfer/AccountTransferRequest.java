/*
 * Task call for three requests that end in plain success or failure: each typed constructor picks
 * a key and a requestType, and execute sends the stored parcelable to the matching service method
 * with the shared callback.
 */
package app.accounttransfer;

import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.auth.zzau;
import com.google.android.gms.internal.auth.zzav;
import com.google.android.gms.internal.auth.zzaz;
import com.google.android.gms.internal.auth.zzbb;

public final class AccountTransferRequest extends AccountTransferApiCall {
	/**
	 * Created once per request and bound to it, so whatever the service reports completes this
	 * request's own completionSource.
	 */
	public final AccountTransferCallback callback = new AccountTransferCallback(this);
	public AbstractSafeParcelable request;
	public int requestType;

	/**
	 * Leaves requestType at 0 and request null; the typed constructors chain through here and then
	 * set both.
	 */
	public AccountTransferRequest(int i) {
		super(i);
	}
	public AccountTransferRequest(zzaz request) {
		this(1606);
		this.requestType = 0;
		this.request = request;
	}
	public AccountTransferRequest(zzbb request) {
		this(1609);
		this.requestType = 1;
		this.request = request;
	}
	public AccountTransferRequest(zzav request) {
		this(1610);
		this.requestType = 2;
		this.request = request;
	}

	@Override
	public final void execute(zzau service) throws RemoteException {
		// 0 (zzaz, key 1606) goes to zzh, 1 (zzbb, 1609) to zze, and any other value, 2 for zzav
		// (1610), to zzf.
		switch (this.requestType) {
			case 0:
				service.zzh(this.callback, (zzaz) this.request);
				return;
			case 1:
				service.zze(this.callback, (zzbb) this.request);
				return;
			default:
				service.zzf(this.callback, (zzav) this.request);
		}
	}
}
