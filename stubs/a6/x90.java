// Stand-in: the ad SDK's client logger (shrunk name); h logs a warning.
package a6;

import android.util.Log;

public final class x90 {
    private x90() {
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
