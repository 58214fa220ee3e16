// Stand-in: the billing library's AcknowledgePurchaseResponseListener; its one method under the shrunk name a.
package com.android.billingclient.api;

import w2.d_2;

public interface AcknowledgePurchaseResponseListener {
    void a(d_2 billingResult);
}
