/*
 * Listener for AccountTransferFetchRequest: its type selects which success callback it accepts,
 * type 0 a byte array and type 1 DeviceMetaData, each set as the parent's task result. A Status
 * failure ends the completionCallback's task with an AccountTransferException whatever the type.
 */
package app.accounttransfer;

import com.google.android.gms.auth.api.accounttransfer.AccountTransferClient;
import com.google.android.gms.auth.api.accounttransfer.AccountTransferException;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth.zzan;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AccountTransferResultListener extends zzan {
	public final int type;
	public final AccountTransferApiCall parent;
	/**
	 * AccountTransferFetchRequest passes the same object here and as parent, so success and
	 * failure finish one task.
	 */
	public final AccountTransferApiCall completionCallback;

	public AccountTransferResultListener(AccountTransferApiCall accountTransferApi, AccountTransferApiCall accountTransferApi2, int i) {
		this.type = i;
		this.parent = accountTransferApi;
		this.completionCallback = accountTransferApi2;
	}

	@Override
	public void zzb(byte[] bArr) {
		// Any type other than 0 defers to the superclass handler instead of completing the task.
		switch (this.type) {
			case 0:
				((AccountTransferFetchRequest) this.parent).completionSource.setResult(bArr);
				return;
			default:
				super.zzb(bArr);
		}
	}

	@Override
	public void zzc(DeviceMetaData deviceMetaData) {
		switch (this.type) {
			// Casting parent throws ClassCastException if a type 1 listener was built for any
			// other kind of AccountTransferApiCall.
			case 1:
				((AccountTransferFetchRequest) this.parent).completionSource.setResult(deviceMetaData);
				return;
			default:
				super.zzc(deviceMetaData);
		}
	}

	@Override
	public final void zzd(Status status) {
		// Failure goes to completionCallback rather than parent; the fetch request sets both to
		// itself.
		TaskCompletionSource completionSource = this.completionCallback.completionSource;
		// reading the field forces AccountTransferClient's class initialisation
		Api api = AccountTransferClient.tdp0;
		completionSource.setException(new AccountTransferException(status));
	}
}
