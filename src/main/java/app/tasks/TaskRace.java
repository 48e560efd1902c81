/*
 * Combines two tasks into one returned task, backed by a completion source tied to a fresh
 * cancellation token. A single handler object, holding the source, an AtomicBoolean that starts
 * false and the token source, is attached as a continuation to both tasks on a shared executor.
 * The returned task finishes however that handler completes or cancels the source.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.flgi_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRace {
    /**
     * One executor instance, built with argument 1, shared by every race call.
     */
    public static final androidx.arch.core.executor.tdp0_2 mainExecutor = new androidx.arch.core.executor.tdp0_2(1);

    public static Task race(Task task1, Task task2) {
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        // Cancelling the token source cancels the returned task if it has not completed yet.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource(cancellationTokenSource.getToken());
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        flgi_2 completionHandler = new flgi_2(taskCompletionSource, atomicBoolean, cancellationTokenSource, 8);
        androidx.arch.core.executor.tdp0_2 executor = mainExecutor;
        // Both continuations get the same handler, so the flag and token source are shared between
        // the two inputs.
        task1.continueWithTask(executor, completionHandler);
        task2.continueWithTask(executor, completionHandler);
        return taskCompletionSource.getTask();
    }
}
