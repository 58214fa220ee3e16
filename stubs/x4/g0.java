// Stand-in: the ad SDK's ad-loader builder interface (shrunk name): g2 sets the native-ad listener, N3 takes the
// native-ad options (the stand-in reads none); q4.d_2 reads the listener when it loads.
package x4;

import a6.rt;
import a6.z30;

public final class g0 {
    public z30 nativeAdListener;

    public void g2(z30 listener) {
        this.nativeAdListener = listener;
    }

    public void N3(rt options) {
    }
}
