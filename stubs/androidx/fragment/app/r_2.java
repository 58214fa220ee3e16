// Stand-in: the ad SDK's FullScreenContentCallback (shrunk name, in this package): k failed to show, l shown,
// j dismissed.
package androidx.fragment.app;

import q4.a_2;

public abstract class r_2 {
    public void k(a_2 adError) {
    }

    public void l() {
    }

    public void j() {
    }
}
