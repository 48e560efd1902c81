/*
 * Billing purchases-response listener whose constructor takes a W9 argument without storing it.
 */
package app.tasks2;

import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.W9;

public final class PurchasesResponseHandler implements PurchasesResponseListener {
    public PurchasesResponseHandler(W9 w9) {
    }
}
