/*
 * Callback that completes a Task with the App Set ID result delivered by Play services.
 */
package appset.client;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.appset.zze;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallback extends zze {
  public final TaskCompletionSource<AppSetIdInfo> completionSource;

  public AppSetIdCallback(TaskCompletionSource<AppSetIdInfo> completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public void zzb(Status status, zzc resultInfo) {
    // A null result info leaves info null; the status alone still decides whether the task
    // succeeds.
    AppSetIdInfo info = resultInfo != null ? new AppSetIdInfo(resultInfo.zzb(), resultInfo.zza()) : null;
    // On a success status the task is completed with info; otherwise it fails with an ApiException
    // built from the status.
    TaskUtil.setResultOrApiException(status, info, completionSource);
  }
}
