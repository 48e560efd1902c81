/*
 * Untyped callback that takes three arguments and returns an object.
 */
package teoa;

import app.util.lazy.EmptyMarker;

public interface Function3 extends EmptyMarker {
    Object invoke(Object p1, Object p2, Object p3);
}
