/*
 * Base for account-transfer task calls: doExecute unwraps the connected client's service, stores
 * the task's completion source and hands the service to a subclass's execute, whose callbacks
 * later complete that source.
 */
package app.accounttransfer;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.auth.zzap;
import com.google.android.gms.internal.auth.zzau;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class AccountTransferApiCall extends TaskApiCall {
	/**
	 * Set by doExecute just before execute runs, so listeners that finish the task find it filled;
	 * it is null until then.
	 */
	public TaskCompletionSource completionSource;

	public AccountTransferApiCall(int i) {
		super(null, false, i);
	}

	@Override
	public final void doExecute(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) throws RemoteException {
		BaseGmsClient client = (zzap) anyClient;
		this.completionSource = taskCompletionSource;
		execute((zzau) client.getService());
	}

	public abstract void execute(zzau service) throws RemoteException;
}
