// Stand-in: the billing library's BillingClientStateListener.
package com.android.billingclient.api;

import w2.d_2;

public interface BillingClientStateListener {
    void onBillingSetupFinished(d_2 billingResult);

    void onBillingServiceDisconnected();
}
