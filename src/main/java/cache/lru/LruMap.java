package cache.lru;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {
    private final int maxSize;

    /**
     * Insertion order is kept, so reading an entry never delays its eviction.
     */
    public LruMap(int size) {
        maxSize = size;
    }

    // Drops the oldest entry once the map grows past maxSize.
    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize;
    }
}
