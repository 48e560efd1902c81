package com.google.firebase.messaging;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The shared handler of a task race (kind 8, app.tasks.TaskRace.race): the first task to succeed
 * or fail settles the completion source; when both are cancelled, the second cancels the race.
 */
public final class flgi_2 implements Continuation {
    public final Object source;
    public final Object flag;
    public final Object cancellation;
    public final int kind;

    public flgi_2(Object source, Object flag, Object cancellation, int kind) {
        this.source = source;
        this.flag = flag;
        this.cancellation = cancellation;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource completion = (TaskCompletionSource) source;
        if (task.isSuccessful()) {
            completion.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completion.trySetException(task.getException());
        } else if (((AtomicBoolean) flag).getAndSet(true)) {
            ((CancellationTokenSource) cancellation).cancel();
        }
        return Tasks.forResult(null);
    }
}
