/*
 * Immutable session config holding a timeout in seconds, a version, a state and a SparseArray of
 * Points keyed by int.
 */
package app.layout;

import android.util.SparseArray;

public final class SessionConfig {
  public final int timeOutSecs;       // Time out in seconds
  public final int version;
  public final int state;
  /**
   * Only the reference is final; entries can still be added to or removed from the SparseArray.
   */
  public final SparseArray<Point> regions;

  public SessionConfig(int timeOutSecs, int version, int state, SparseArray<Point> regions) {
    this.timeOutSecs = timeOutSecs;
    this.version     = version;
    this.state       = state;
    this.regions     = regions;
  }
}
