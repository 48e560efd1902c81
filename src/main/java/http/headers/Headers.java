package http.headers;

/**
 * A response's headers (or trailers), looked up by name without regard to case.
 */
public interface Headers {
    /** The first value of the header, or null when it is absent. */
    String get(String name);
}
