package app.debug;

import coil.ImageLoader;
import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine exception handler bound to an [ImageLoader]; handled exceptions are ignored.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final ImageLoader loader;

   public CoroutineErrorHandler(ImageLoader loader) {
      // Registers under the PositionSnapshot key, so a context holds at most one element with that
      // key.
      super(CoroutineExceptionHandler.Key);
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
