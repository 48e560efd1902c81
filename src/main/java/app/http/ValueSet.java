package app.http;

/**
 * A set of named values (header- or parameter-like); the app's own types extend it as a marker.
 */
public interface ValueSet {
}
