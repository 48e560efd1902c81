package app.imagecache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache.Key;

import java.util.Map;

/** Cache store whose entries carry an explicit size. */
public interface MemoryCacheStore {
   CacheValue2 get(Key key);

   /**
    * The caller supplies size; it is not computed from the bitmap.
    */
   void set(Key key, Bitmap bitmap, Map extras, int size);

   void trim(int level);
}
