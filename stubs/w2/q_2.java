// Stand-in: the billing client's acknowledge request (shrunk name): acknowledges the purchase with the params' token.
package w2;

import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class q_2 implements Callable<Void> {
    private final b_2 client;
    private final a_2 params;

    public q_2(b_2 client, a_2 params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public Void call() {
        client.acknowledge(params.a);
        return null;
    }
}
