// Stand-in: the billing library's AcknowledgePurchaseParams (shrunk name): a is the purchase token.
package w2;

public final class a_2 {
    public String a;
}
