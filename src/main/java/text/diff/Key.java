/*
 * Abstract base type with no members, extended by StaticKey.
 */
package text.diff;

public abstract class Key {
}
