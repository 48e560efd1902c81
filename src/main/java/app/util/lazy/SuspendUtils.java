package app.util.lazy;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Abstract, so it is never instantiated; it only holds the static marker.
 */
public abstract class SuspendUtils {
  /** Shortcut to the {@link CoroutineSingletons#COROUTINE_SUSPENDED} marker. */
  public static final CoroutineSingletons suspendMarker;

  static {
    // Touches Result2 before the marker is set.
    Result2.Companion companion = Result2.Companion;
    suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
  }
}
