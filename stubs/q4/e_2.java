// Stand-in: the ad SDK's AdRequest under its shrunk name (q4.e_2, builder e_2.a_2); the same as request.AdRequest.
package q4;

import request.AdRequest;

public final class e_2 extends AdRequest {
    public e_2(a_2 builder) {
        super(builder);
    }

    public static final class a_2 extends AdRequest.Builder {
    }
}
