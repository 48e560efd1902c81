/*
 * Callback taking six arguments, among them a Compose Composer, and returning an object.
 */
package teoa;

import androidx.compose.runtime.Composer;

import app.util.lazy.EmptyMarker;

public interface ComposableContent extends EmptyMarker {
    Object compose(Boolean p1, Object p2, EmptyMarker p3, EmptyMarker p4, Composer p5, Integer p6);
}
