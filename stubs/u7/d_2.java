// Stand-in: the ad SDK's precondition check (shrunk name); f throws NullPointerException for a null reference.
package u7;

public final class d_2 {
    private d_2() {
    }

    public static <T> T f(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
