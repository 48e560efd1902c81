package app.cache3;

import kotlin.LazyKt;
import kotlin.Lazy;
import java.util.Set;

import androidx.compose.ui.platform.pj3yl;

import app.init.FileUtils;
import app.storage.MmkvPreferences;
import app.puzzle.ui.DispatchLambda;

public abstract class ImageRegistry {
    public static final Lazy assetConfig = LazyKt.lazy(new DispatchLambda(8));
    public static final Lazy imageNames = LazyKt.lazy(new DispatchLambda(9));

    // Returns the bundled asset URL for the image, or null when it is not bundled.
    public static String resolveImageUrl(String str) {
        // Null or empty names return null before any hashing.
        if (str == null || str.length() == 0) {
            return null;
        }
        // Bundled files are named by the digest hex of the name plus ".webp". Only names found in
        // imageNames resolve to an asset URL.
        String digestHex = FileUtils.digestHex(str).concat(".webp");
        Set set = (Set) imageNames.getValue();
        return !set.contains(digestHex) ? null : pj3yl.mmncs3("file:///android_asset/init_data/images/", digestHex);
    }

    public static MmkvPreferences getAssetConfig() {
        return (MmkvPreferences) assetConfig.getValue();
    }
}
