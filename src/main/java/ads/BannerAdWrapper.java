package ads;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A task continuation that runs its Runnable once the previous task is done, whatever its outcome,
 * and completes with null (kind 23, app.tasks.SerialExecutor.enqueue).
 */
public final class BannerAdWrapper implements Continuation {
    public final Object target;
    public final int kind;

    public BannerAdWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        ((Runnable) target).run();
        return Tasks.forResult(null);
    }
}
