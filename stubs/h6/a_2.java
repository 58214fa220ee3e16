// Stand-in: the billing library's logging helper (shrunk name); f logs a warning.
package h6;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
