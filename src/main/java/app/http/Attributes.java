package app.http;

/**
 * A request's typed attributes, each named by an AttributeKey.
 */
public interface Attributes {
}
