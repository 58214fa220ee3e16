// Stand-in: the ad SDK's LoadAdError under the shrunk name its AdListener receives.
package q4;

import com.google.android.gms.ads.LoadAdError;

public final class j_2 extends LoadAdError {
    public j_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
