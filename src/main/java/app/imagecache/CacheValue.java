package app.imagecache;

import android.graphics.Bitmap;

import java.util.Map;

/** A cached bitmap with its extras and size. */
public final class CacheValue {
   public final Bitmap bitmap;
   public final Map extras;
   public final int size;

   /**
    * Keeps extras by reference, without copying; size is stored unchecked.
    */
   public CacheValue(Bitmap bitmap, Map extras, int size) {
      super();
      this.bitmap = bitmap;
      this.extras = extras;
      this.size = size;
   }
}
