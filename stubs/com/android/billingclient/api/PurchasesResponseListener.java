// Stand-in: the billing library's PurchasesResponseListener.
package com.android.billingclient.api;

import java.util.List;

import w2.d_2;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(d_2 billingResult, List<Purchase> purchases);
}
