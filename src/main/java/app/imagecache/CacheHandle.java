/*
 * Keeps one MemoryCache and one MemoryCacheStore side by side in final fields fixed at
 * construction.
 */
package app.imagecache;

/** Pairs the two cache layers. */
public final class CacheHandle {
   public final MemoryCache cache;
   public final MemoryCacheStore store;

   public CacheHandle(MemoryCache cache, MemoryCacheStore store) {
      super();
      this.cache = cache;
      this.store = store;
   }
}
