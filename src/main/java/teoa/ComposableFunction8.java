/*
 * Callback taking eight arguments, two of them EmptyMarker, and returning an object.
 */
package teoa;

import app.util.lazy.EmptyMarker;

public interface ComposableFunction8 extends EmptyMarker {
    Object apply(Object p1, Object p2, Object p3, Object p4, EmptyMarker p5, EmptyMarker p6, Object p7, Comparable p8);
}
