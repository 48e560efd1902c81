package app.imagecache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

/** Cache store whose entries carry an explicit size. */
public interface MemoryCacheStore {
   CacheValue2 get(MemoryCache$Key key);

   /**
    * The caller supplies size; it is not computed from the bitmap.
    */
   void set(MemoryCache$Key key, Bitmap bitmap, Map extras, int size);

   void trim(int level);
}
