/*
 * Task call for the two requests that answer with data: the zzax form resolves its task with a
 * byte array, the zzaq form with DeviceMetaData.
 */
package app.accounttransfer;

import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.auth.zzaq;
import com.google.android.gms.internal.auth.zzau;
import com.google.android.gms.internal.auth.zzax;

public final class AccountTransferFetchRequest extends AccountTransferApiCall {
	public final AbstractSafeParcelable request;
	/**
	 * 0 from the zzax constructor (key 1607), 1 from the zzaq one (1608); execute treats any value
	 * other than 0 as the zzaq path.
	 */
	public final int requestType;

	public AccountTransferFetchRequest(zzax request) {
		super(1607);
		this.requestType = 0;
		this.request = request;
	}
	public AccountTransferFetchRequest(zzaq request) {
		super(1608);
		this.requestType = 1;
		this.request = request;
	}

	@Override
	public final void execute(zzau service) throws RemoteException {
		switch (this.requestType) {
			case 0:
				// The listener type equals requestType, so type 0 answers through zzb and type 1
				// through zzc; this call is passed as both parent and failure target.
				service.zzg(new AccountTransferResultListener(this, this, 0), (zzax) this.request);
				return;
			default:
				service.zzd(new AccountTransferResultListener(this, this, 1), (zzaq) this.request);
		}
	}
}
