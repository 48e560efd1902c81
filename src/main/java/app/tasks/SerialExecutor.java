/*
 * Executor with two paths: execute hands a runnable straight to the wrapped service, while enqueue
 * links a continuation built from the command onto the last task enqueue returned. Each enqueued
 * continuation therefore waits for the one before it to complete. lastTask is the only shared
 * state, and the lock makes reading and replacing it one step, so concurrent callers still form a
 * single chain.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import ads.BannerAdWrapper;

public final class SerialExecutor implements Executor {
    public final ExecutorService executorService;
    public final Object lock = new Object();
    /**
     * Starts as an already-completed task with a null result, so the first enqueued command waits
     * on nothing.
     */
    public Task lastTask = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executor) {
        this.executorService = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Not linked into lastTask, so work passed here is not ordered against enqueued work.
        this.executorService.execute(runnable);
    }

    // Chains the command after the previously enqueued task so commands run one after another.
    public final Task enqueue(Runnable command) {
        Task continueWithTask;
        synchronized (this.lock) {
            Task task = this.lastTask;
            Executor executor = this.executorService;
            BannerAdWrapper bannerAdWrapper = new BannerAdWrapper(command, 23);
            // continueWithTask runs the continuation on the wrapped service after the prior task
            // completes, whether it succeeded or failed.
            continueWithTask = task.continueWithTask(executor, bannerAdWrapper);
            // Replaced inside the lock, so the next enqueue chains after this continuation and not
            // after an older one.
            this.lastTask = continueWithTask;
        }
        return continueWithTask;
    }
}
