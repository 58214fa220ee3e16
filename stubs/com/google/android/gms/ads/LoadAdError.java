// Stand-in: the ad SDK's LoadAdError, the error a failed ad load reports.
package com.google.android.gms.ads;

import q4.a_2;

public class LoadAdError extends a_2 {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
