package animation.lottie.model;

import android.graphics.ColorFilter;

import java.util.ArrayList;

import callbacks.AnalysisPlatform;

/**
 * Both methods return nothing; key path results go into the caller's accumulator list.
 */
public interface KeyPathResolver {
    void resolveKeyPath(BehaviorType keyPath, int depth, ArrayList accumulator, BehaviorType partialKeyPath);

    void addColorFilter(ColorFilter colorFilter, AnalysisPlatform callback);
}
