package cache.lru;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMapCopy extends LinkedHashMap {
    private final int maxSize;

    /**
     * A size of zero or less empties the map after every put.
     */
    public LruMapCopy(int size) {
        maxSize = size;
    }

    // Drops the oldest entry once the map grows past maxSize.
    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize;
    }
}
