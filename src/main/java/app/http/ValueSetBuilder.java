package app.http;

/**
 * Builder side of ValueSet; the app's own types extend it as a marker.
 */
public interface ValueSetBuilder {
}
