// Stand-in: the app's FragmentPagerAdapter under its shrunk name; hands on to the real one.
package androidx.fragment.app;

public abstract class c0_2 extends FragmentPagerAdapter {
    public c0_2(FragmentManager manager) {
        super(manager);
    }
}
