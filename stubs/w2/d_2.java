// Stand-in: the billing library's BillingResult (shrunk name): a is the response code (0 OK).
package w2;

public final class d_2 {
    public final int a;

    public d_2(int responseCode, String debugMessage) {
        // debugMessage is dropped, unlike BillingResult.
        this.a = responseCode;
    }
}
