/*
 * Declares no fields or methods; being abstract, only subclasses of it can be instantiated.
 */
package cache.lru;

public abstract class BaseMarkerC {
}
