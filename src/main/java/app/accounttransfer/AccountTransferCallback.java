/*
 * Finishes an AccountTransferRequest's task: the Status callback fails it with an
 * AccountTransferException carrying that status, and the no-argument callback completes it with a
 * null result.
 */
package app.accounttransfer;

import com.google.android.gms.auth.api.accounttransfer.AccountTransferException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth.zzan;

public final class AccountTransferCallback extends zzan {
	public final AccountTransferRequest owner;

	public AccountTransferCallback(AccountTransferRequest accountTransferRequest) {
		this.owner = accountTransferRequest;
	}

	@Override
	public final void zzd(Status status) {
		// Relies on doExecute having stored the owner's completion source before execute passed
		// this callback to the service.
		this.owner.completionSource.setException(new AccountTransferException(status));
	}

	@Override
	public final void zze() {
		this.owner.completionSource.setResult(null);
	}
}
