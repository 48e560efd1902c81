/*
 * On either post call, wraps the current task in a fresh TaskHolder and appends it to the queue.
 * postNamedTask ignores its name. Both task and queue must be set beforehand, since a null queue
 * makes add throw.
 */
package taskqueue;

import listeners.TaskQueueListener;

import app.util.QueueTask;

import java.util.concurrent.LinkedBlockingQueue;

public final class QueueTaskPoster implements TaskQueueListener {
    public QueueTask task;
    public LinkedBlockingQueue queue;

    @Override
    public final void postTask() {
        TaskHolder holder = new TaskHolder();
        System.currentTimeMillis();
        holder.task = task;
        Thread.currentThread().getName();
        queue.add(holder);
    }

    @Override
    public final void postNamedTask(String name) {
        TaskHolder holder = new TaskHolder();
        System.currentTimeMillis();
        holder.task = task;
        Thread.currentThread().getName();
        queue.add(holder);
    }
}
