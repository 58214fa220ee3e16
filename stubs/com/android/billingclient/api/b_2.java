// Stand-in: the billing library's BillingClient (shrunk name). No billing service is here: the client connects at
// once and owns no purchase unless a test's own call (setOwnedPurchases) gives it some. a() is isReady, k whether
// the service speaks the v3 API, f runs a request (at once: there is no service to wait for), c() the main-thread
// handler, e() the answer for a request that could not start.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import w2.d_2;
import w2.k_2;

public final class b_2 {
    public boolean k;
    private boolean ready;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Purchase> ownedPurchases = new ArrayList<>();

    public b_2(Context context) {
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            k = true;
            listener.onBillingSetupFinished(k_2.OK);
        });
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        mainHandler.post(() -> listener.onQueryPurchasesResponse(ready ? k_2.OK : k_2.l,
                ready ? new ArrayList<>(ownedPurchases) : null));
    }

    /** For tests only: the purchases this client reports as owned. */
    public void setOwnedPurchases(List<Purchase> purchases) {
        ownedPurchases.clear();
        ownedPurchases.addAll(purchases);
    }

    public boolean a() {
        return ready;
    }

    public Handler c() {
        return mainHandler;
    }

    public d_2 e() {
        return k_2.l;
    }

    public Future<?> f(Callable<?> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<?> task = new FutureTask<>(request);
        task.run();
        return task;
    }

    /** Marks the owned purchase with this token acknowledged. */
    public void acknowledge(String purchaseToken) {
        for (Purchase purchase : ownedPurchases) {
            if (purchaseToken.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                try {
                    purchase.c.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
