package app.cache3;

import kotlin.LazyKt;
import kotlin.Lazy;
import java.util.Set;

import java.util.Arrays;
import java.util.HashSet;

import app.config.StorageConfig;
import app.firestore.AppContextHolder;
import app.init.FileUtils;
import app.storage.MmkvPreferences;

public abstract class ImageRegistry {
    // The store of the cached server lists (LocalCache), and the names of the bundled images.
    public static final Lazy assetConfig = LazyKt.lazy(() -> new MmkvPreferences(StorageConfig.INSTANCE.rootDir(), "asset_config"));
    public static final Lazy imageNames = LazyKt.lazy(() -> {
        try {
            String[] names = AppContextHolder.getAppContext().getAssets().list("init_data/images");
            return new HashSet<>(names == null ? Arrays.<String>asList() : Arrays.asList(names));
        } catch (java.io.IOException e) {
            return new HashSet<String>();
        }
    });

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
        return !set.contains(digestHex) ? null : "file:///android_asset/init_data/images/".concat(digestHex);
    }

    public static MmkvPreferences getAssetConfig() {
        return (MmkvPreferences) assetConfig.getValue();
    }
}
