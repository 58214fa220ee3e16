// Stand-in: the billing library's preset BillingResults (shrunk name): l service disconnected, i invalid purchase
// token, b API version not v3; the others are the stand-in client's own answers.
package w2;

public final class k_2 {
    public static final d_2 b = new d_2(3, "Client does not support the API version.");
    public static final d_2 i = new d_2(5, "Invalid purchase token.");
    public static final d_2 l = new d_2(-1, "Service connection is disconnected.");
    public static final d_2 OK = new d_2(0, "");
    public static final d_2 SERVICE_TIMEOUT = new d_2(-3, "Timeout communicating with service.");

    private k_2() {
    }
}
