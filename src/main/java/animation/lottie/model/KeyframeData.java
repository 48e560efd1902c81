/*
 * Mutable bag of keyframe settings (names, frame range, interpolation, tangents, easing and
 * weights), with a hash over only part of them.
 */
package animation.lottie.model;

import android.graphics.PointF;



public final class KeyframeData {
    public String label;
    public String name;
    public int frameCount;
    public int interpolation;

    public float scale;
    public float weight;
    public float progress;

    public int endFrame;
    public int startFrame;

    public PointF inTangent;
    public PointF outTangent;

    public boolean hold;

    public float easeAmount;

    @Override
    public final int hashCode() {
        // Label, name, weight, interpolation, endFrame, progress and startFrame are folded in that
        // order with multiplier 31; the other fields are ignored, and a null label throws. Weight
        // is added as a float and then truncated by the int cast, so weights of 1.2 and 1.7 add
        // the same amount.
        int result = (int) (androidx.compose.foundation.tdp0_2.ic2ljr4(label.hashCode() * 31, 31, name) + weight) * 31;
        int withEndFrame = (Integer.hashCode(interpolation) + result) * 31 + endFrame;
        long progressBits = Float.floatToRawIntBits(progress);
        return (withEndFrame * 31 + (int) (progressBits ^ progressBits >>> 32)) * 31 + startFrame;
    }
}
