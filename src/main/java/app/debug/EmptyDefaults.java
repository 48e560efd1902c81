/*
 * Exposes one shared instance through INSTANCE; the class holds no state.
 */
package app.debug;

/** Stateless singleton. */
public final class EmptyDefaults {
   public static final EmptyDefaults INSTANCE = new EmptyDefaults();
}
