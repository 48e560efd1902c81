package app.util;

/**
 * A unit of work that taskqueue.QueueTaskPoster wraps in a TaskHolder and queues.
 */
public class QueueTask {
}
