package app.debug;

import app.coroutine.BannerContent;
import app.coroutine.PositionSnapshot;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine exception handler bound to an [ImageLoader]; handled exceptions are ignored.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements BannerContent {
   public final ImageLoader loader;

   public CoroutineErrorHandler(ImageLoader loader) {
      // Registers under the PositionSnapshot key, so a context holds at most one element with that
      // key.
      super(PositionSnapshot.INSTANCE);
      this.loader = loader;
   }

   /**
    * Swallows every exception; this handler neither rethrows nor logs anything.
    */
   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      // Exceptions are ignored.
   }
}
