package listeners;

/**
 * Posts its task to a queue, either plainly or under a name (see taskqueue.QueueTaskPoster).
 */
public interface TaskQueueListener {
    void postTask();

    void postNamedTask(String name);
}
