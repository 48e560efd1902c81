/*
 * Untyped callback that takes five arguments and returns an object.
 */
package teoa;

import app.util.lazy.EmptyMarker;

public interface Function5 extends EmptyMarker {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
