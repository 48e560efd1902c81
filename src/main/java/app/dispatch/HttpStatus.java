package app.dispatch;

/**
 * A response's status (http.pipeline.HttpResponse.getStatus): its code and reason phrase.
 */
public final class HttpStatus {
    public final int value;
    public final String description;

    public HttpStatus(int value, String description) {
        this.value = value;
        this.description = description;
    }

    @Override
    public String toString() {
        return value + " " + description;
    }
}
