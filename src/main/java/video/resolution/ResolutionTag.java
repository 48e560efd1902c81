/*
 * Marker interface with no methods; its implementations act purely as distinct tag objects.
 */
package video.resolution;

public interface ResolutionTag {
}
