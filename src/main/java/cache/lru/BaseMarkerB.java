/*
 * Abstract class with no members, so it cannot be instantiated and adds only a type to its
 * subclasses.
 */
package cache.lru;

public abstract class BaseMarkerB {
}
