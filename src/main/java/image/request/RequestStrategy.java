package image.request;

/**
 * A strategy applies one request result to its target.
 */
public interface RequestStrategy {
    void apply();
}
