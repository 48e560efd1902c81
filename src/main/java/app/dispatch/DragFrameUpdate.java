/*
 * Map-backed value set; its toString prints "Parameters " followed by entries(), and the map goes
 * straight to ValueSetImpl.
 */
package app.dispatch;

import java.util.Map;

public final class DragFrameUpdate extends app.http.ValueSetImpl implements PressCallback {
  @Override
  public final String toString() {
    return "Parameters " + entries();
  }

  public DragFrameUpdate(Map map) {
    super(map);
  }
}
