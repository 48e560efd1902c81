/*
 * Callback that receives data together with its PendingRequest.
 */
package app.messaging;

public interface ResultCallback {
    void deliver(Object data, PendingRequest pending);
}
