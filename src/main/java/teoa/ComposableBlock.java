/*
 * Adds no members to EmptyMarker; it serves only as a type.
 */
package teoa;

import app.util.lazy.EmptyMarker;

public interface ComposableBlock extends EmptyMarker {
}
