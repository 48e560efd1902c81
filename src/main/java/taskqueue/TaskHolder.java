/*
 * Mutable box that carries one QueueTask from QueueTaskPoster into the queue.
 */
package taskqueue;

import app.util.QueueTask;

public final class TaskHolder {
    public QueueTask task;
}
