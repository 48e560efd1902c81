/*
 * Keeps one Play services Task per holder, started on demand and started again on the next call
 * after it ends unsuccessfully, and offers a blocking wait for a task's result. getTask is
 * synchronized, so concurrent callers share one running task instead of starting several. await2
 * waits through listeners on the shared executor and turns a failed or cancelled task into an
 * ExecutionException.
 */
package app.storage2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.ads.ContextCallable;
import app.imagecache.LatchListener;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class LazyTaskHolder {
    public static final androidx.arch.core.executor.tdp0_2 sharedExecutor = new androidx.arch.core.executor.tdp0_2(1);
    public static final HashMap instances = new HashMap();

    public final Executor executor;
    public Task task;
    public final ContextNamespace namespace;

    public LazyTaskHolder(Executor executor, ContextNamespace namespace) {
        this.executor = executor;
        this.namespace = namespace;
        this.task = null;
    }

    /**
     * Success, failure and cancellation listeners all go to the same callback, so any of the three
     * endings reaches the listener whose latch awaitLatch waits on.
     */
    public static Object await2(Task task, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        LatchListener callback = new LatchListener(3);
        Executor executor = sharedExecutor;
        task.addOnSuccessListener(executor, callback);
        task.addOnFailureListener(executor, callback);
        task.addOnCanceledListener(executor, callback);

        awaitLatch(callback, timeUnit);
        return resultOf(task);
    }

    private static Object resultOf(Task task) throws ExecutionException {
        // Any ending that is not successful, cancellation included, is reported as an
        // ExecutionException wrapping the task's exception.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }

        return task.getResult();
    }

    private static void awaitLatch(LatchListener callback, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        // The wait is capped at five of the caller's units, for example five seconds for
        // TimeUnit.SECONDS; running out throws TimeoutException and leaves the task itself
        // untouched.
        if (!((CountDownLatch) callback.latch).await(5L, timeUnit)) {
            throw new TimeoutException("Task await timed out.");
        }
    }

    public final synchronized Task getTask() {
        Task taskInstance = this.task;
        if (taskInstance != null) {
            boolean isComplete = taskInstance.isComplete();
            // A running or successful task is kept; a completed but unsuccessful one is started again.
            if (!isComplete || taskInstance.isSuccessful()) {
                return this.task;
            }
        }

        Executor currentExecutor = this.executor;
        ContextNamespace nsContainer = this.namespace;
        this.task = Tasks.call(currentExecutor, new ContextCallable(nsContainer, 5));

        return this.task;
    }
}
