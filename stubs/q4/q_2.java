// Stand-in: the ad SDK's VideoOptions (shrunk name); its builder's field a is startMuted.
package q4;

public final class q_2 {
    public q_2(a_2 builder) {
    }

    public static final class a_2 {
        public boolean a = true;
    }
}
