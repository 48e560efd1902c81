/*
 * Contract for an element that collects matches for a Lottie KeyPath into an accumulator list and
 * accepts a color filter together with a value callback.
 */
package animation.lottie.model;

import android.graphics.ColorFilter;

import java.util.ArrayList;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface KeyPathResolver {
    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath partialKeyPath);

    void addColorFilter(ColorFilter colorFilter, LottieValueCallback callback);
}
