/*
 * Decides once, at construction, whether data collection is enabled: a stored preference is read
 * first, then the app's manifest meta-data, and enabled is the default when neither holds a value.
 * Both the preference lookup and the package lookup go through a device-protected storage context.
 * The result is kept in a final field and never re-read.
 */
package welritia;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

/**
 * Loads configuration to check if data collection is enabled.
 */
public final class DataCollectionConfig {
    public final Context storageContext;
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String persistenceKey) {
        // Device-protected storage stays readable before the user first unlocks the device, so the
        // flag can be read early after boot.
        this.storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        SharedPreferences sharedPref;
        // The file name is a fixed prefix plus persistenceKey, so each key gets its own
        // preferences file; mode 0 is private.
        sharedPref = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        // A stored value wins over the manifest; the true default passed to getBoolean is never
        // used because contains was checked first.
        if (sharedPref.contains("firebase_data_collection_default_enabled")) {
            this.dataCollectionEnabled = sharedPref.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Falls back to the manifest meta-data, and to enabled when that is absent
            Boolean value;
            try {
                PackageManager manufacturer = storageContext.getPackageManager();
                value = null;
                if (manufacturer != null) {
                    ApplicationInfo applicationInfo = manufacturer.getApplicationInfo(storageContext.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        BaseBundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            value = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
                value = null;
            }
            // Null means no meta-data entry, no package manager, or an unknown package, and all of
            // these count as enabled.
            this.dataCollectionEnabled = value == null ? true : value;
        }
    }
}
