/*
 * Returns the total coin count, read once from a lazily created preferences store and cached in a
 * static field, with a default used when no value is stored.
 */
package app.config;

import app.firestore.AppContextHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.init.ServiceFactory;
import app.storage.MmkvPreferences;

public abstract class CoinConfig {

    public static final Lazy configLazy =
            LazyKt.lazy(new ServiceFactory(15));

    public static int cachedTotalCoins = -1;

    public static int getTotalCoins() {
        if (cachedTotalCoins == -1) {
            cachedTotalCoins = ((MmkvPreferences) configLazy.getValue())
                    .getInt("total_coins", -1);
        }
        // A missing key also comes back as -1 from getInt, so it lands here and the default is
        // cached.
        if (cachedTotalCoins == -1) {
            cachedTotalCoins = AppContextHolder.DEFAULT_TOTAL_COINS;
        }
        return cachedTotalCoins;
    }
}
