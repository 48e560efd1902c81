/*
 * Compose disposal hook: when its effect leaves composition, it asks AdProvider's current ad
 * adapter to hide the banner and does nothing when no adapter is set.
 */
package ads.stats;

import androidx.compose.runtime.DisposableEffectResult;

import ads.AdProvider;
import ads.BaseAdAdapter;

public final class BannerDisposer implements DisposableEffectResult {
    @Override
    public final void dispose() {
        try {
            BaseAdAdapter adapter = AdProvider.getAdManager();
            if (adapter != null) {
                adapter.hideBanner();
            }
        } catch (Throwable ignored) {
            // Hiding the banner is best effort; failures are ignored
        }

    }
}
