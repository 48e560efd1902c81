/*
 * Stateless singleton whose only member is its shared INSTANCE.
 */
package app.source;

public final class Placeholder {

    public static final Placeholder INSTANCE = new Placeholder();
}
