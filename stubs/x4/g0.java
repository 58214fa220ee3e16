// Stand-in: the ad SDK's ad-loader builder interface (shrunk name): g2 sets the native-ad listener, N3 the
// native-ad options; q4.d_2 reads them when it loads.
package x4;

import a6.rt;
import a6.z30;

public final class g0 {
    public z30 nativeAdListener;
    public rt nativeAdOptions;

    public void g2(z30 listener) {
        this.nativeAdListener = listener;
    }

    public void N3(rt options) {
        this.nativeAdOptions = options;
    }
}
