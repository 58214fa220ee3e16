/*
 * Logs the result of a purchase acknowledgement through one shared instance.
 */
package app.purchases;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import w2.d_2;

/**
 * Receives the answer to acknowledging a restored purchase; the purchase's effect (premium) is already applied, so
 * the answer is only logged.
 */
public final class PurchaseResponder implements AcknowledgePurchaseResponseListener {
    public static final PurchaseResponder INSTANCE = new PurchaseResponder();

    @Override
    public final void a(d_2 billingResult) {
        // A result whose a is 0 logs "acknowledged"; any other value is logged as it is, e.g.
        // "response 7".
        Log.i("BillingTag", "acknowledgePurchase: " + (billingResult.a == 0 ? "acknowledged" : "response " + billingResult.a));
    }
}
