/*
 * Implements the billing library's PurchasesUpdatedListener and declares no members of its own.
 */
package app.tasks2;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class PurchasesUpdateHandler implements PurchasesUpdatedListener {
}
