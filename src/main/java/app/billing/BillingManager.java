/*
 * Wraps the application context, creates the billing client once per manager and offers
 * getOldPurchases to read owned in-app products. The static isPremium flag is the shared premium
 * state that the ad code checks before requesting ads.
 */
package app.billing;

import android.content.Context;
import android.content.ContextWrapper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.b_2;

import w2.d_2;

/**
 * The app's billing: its client and the premium state. isPremium is set when a restore finds the lifeTime product
 * owned (MultiCallbackAdapter.onOldPurchasesResult); while it is set no ads are requested.
 */
public final class BillingManager extends ContextWrapper {
    public static final BillingManagerCompanion Companion = new BillingManagerCompanion();

    public static boolean isPremium;

    /** The product id of the one-time purchase that removes ads for good. */
    public final String lifeTime = "lifetime";

    public final b_2 billingClient;

    public BillingManager(Context context) {
        // The application context is wrapped so the manager does not hold on to an activity.
        super(context.getApplicationContext());
        this.billingClient = new b_2(this);
    }

    /**
     * Connects to the billing service and hands the in-app purchases already owned to the listener, e.g.
     * {@code new MultiCallbackAdapter(manager)::onOldPurchasesResult}.
     */
    public final void getOldPurchases(final PurchasesResponseListener listener) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(d_2 billingResult) {
                if (billingResult.a == 0) {
                    // In-app purchases are queried only when the setup result's a is 0; for any
                    // other value the listener is never called.
                    billingClient.queryPurchasesAsync("inapp", listener);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** Kotlin's companion of BillingManager; the flags live on the class. */
    public static final class BillingManagerCompanion {
        private BillingManagerCompanion() {
        }
    }
}
