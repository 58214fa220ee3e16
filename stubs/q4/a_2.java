// Stand-in: the ad SDK's AdError (shrunk name): b is its message (the code and domain are not kept).
package q4;

public class a_2 {
    public final String b;

    public a_2(int code, String message, String domain) {
        this.b = message;
    }
}
