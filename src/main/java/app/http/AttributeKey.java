package app.http;

/**
 * Names one typed entry of a request's attributes. Keys compare by identity, so readers and
 * writers share one static instance.
 */
public final class AttributeKey<T> {
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AttributeKey: " + name;
    }
}
