// Stand-in for Google Play Billing's purchases-updated listener (com.android.billingclient.api),
// which is not served here. No purchase ever arrives, so it declares no callback: billing answers
// unpaid. Only what the app uses: the type itself.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
}
