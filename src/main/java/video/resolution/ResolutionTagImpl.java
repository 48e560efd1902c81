/*
 * Supplies two separate shared ResolutionTag instances, built once in the static block. Having no
 * fields, they differ only by reference.
 */
package video.resolution;

public final class ResolutionTagImpl implements ResolutionTag {

    public static final ResolutionTagImpl alternateTag;

    public static final ResolutionTagImpl defaultTag;

    static {
        ResolutionTagImpl resolutionTagImpl = new ResolutionTagImpl();
        defaultTag = resolutionTagImpl;
        ResolutionTagImpl resolutionTagImpl2 = new ResolutionTagImpl();
        alternateTag = resolutionTagImpl2;
    }
}
