// Stand-in: the ad SDK's parcel of video options (shrunk name), made from q4.q_2.
package x4;

import q4.q_2;

public final class p3_2 {
    public p3_2(q_2 options) {
    }
}
