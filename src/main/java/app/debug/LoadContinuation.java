/*
 * Resumption state for ImageLoader.load: invokeSuspend stores the incoming result, flags the
 * state, and calls load again with outer, null, 0 and itself as the continuation.
 */
package app.debug;

import android.graphics.Bitmap;

import app.request.Callback;
import app.request.Request;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public Object result;
   public int stateFlags;
   public Callback callback;
   public ImageLoader loader;
   public Request request;
   public EmptyDefaults emptyDefaults;
   public Bitmap bitmap;
   public final ImageLoader outer;

   public LoadContinuation(ImageLoader outer, ContinuationImpl completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only bit 31, leaving the lower flag bits as they were.
      this.stateFlags |= Integer.MIN_VALUE;
      return ImageLoader.load(this.outer, null, 0, this);
   }
}
