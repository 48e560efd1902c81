package app.imagecache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache.Key;

import java.util.Map;

/** An in-memory image cache keyed by [MemoryCache$Key]. */
public interface MemoryCache {
   CacheValue2 get(Key key);

   /**
    * Unlike MemoryCacheStore.set, this takes no size.
    */
   void set(Key key, Bitmap bitmap, Map extras);

   void trim(int level);
}
