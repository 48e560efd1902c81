package app.imagecache;

import java.lang.ref.WeakReference;
import java.util.Map;

/** A cache entry: the bitmap weakly referenced plus its associated extras. */
public final class CacheEntry {
   public final int identityHash;
   /**
    * Weak, so the bitmap can be collected while the entry remains; get() may then return null.
    */
   public final WeakReference bitmapRef;
   public final Map extras;
   public final int size;

   public CacheEntry(int identityHash, WeakReference bitmapRef, Map extras, int size) {
      super();
      this.identityHash = identityHash;
      this.bitmapRef = bitmapRef;
      this.extras = extras;
      this.size = size;
   }
}
