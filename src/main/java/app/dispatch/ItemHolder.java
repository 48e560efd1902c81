package app.dispatch;

/**
 * A point in time (http.pipeline.HttpResponse.getRequestTime): milliseconds since the epoch, GMT.
 */
public final class ItemHolder {
    public final long timestamp;

    public ItemHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
