// Stand-in: the billing client's timeout task (shrunk name); kind 0, the only one, answers an acknowledge with
// SERVICE_TIMEOUT.
package w2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

public final class p implements Runnable {
    private final AcknowledgePurchaseResponseListener listener;
    private final int kind;

    public p(AcknowledgePurchaseResponseListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            listener.a(k_2.SERVICE_TIMEOUT);
        }
    }
}
