/*
 * Empty abstract class that declares no members, so a subclass gains nothing from it but the type.
 */
package cache.lru;

public abstract class BaseMarkerA {
}
