package app.messaging;

/**
 * A request waiting for its result; ResultCallback.deliver gets it back with the data.
 */
public class PendingRequest {
}
