package app.cache3;

import java.util.Set;

import androidx.compose.ui.platform.pj3yl;

import app.init.FileUtils;
import app.storage.MmkvPreferences;
import app.puzzle.ui.DispatchLambda;
import app.util.lazy.mpon6vm_2;
import app.util.lazy.tuoj_2;

public abstract class ImageRegistry {
    public static final tuoj_2 assetConfig = mpon6vm_2.mmncs3(new DispatchLambda(8));
    public static final tuoj_2 imageNames = mpon6vm_2.mmncs3(new DispatchLambda(9));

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
