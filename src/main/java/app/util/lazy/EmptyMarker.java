/*
 * Marker interface that declares no members.
 */
package app.util.lazy;

public interface EmptyMarker {
}
