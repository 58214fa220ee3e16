/*
 * Holds the views of the unseen-messages screen for quick access; it finds nothing itself, because
 * the caller looks the views up and passes them in.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The views of activity_main_tick that the unseen-messages screen keeps.
 */
public final class ActivityMainBinding {
    public final FrameLayout frameAds;
    public final AppCompatImageView backButton;
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Every field is final and set only here, so a binding keeps the same views for its whole
     * life.
     */
    public ActivityMainBinding(DrawerLayout root, FrameLayout frameAds, AppCompatImageView backButton,
                               SmartTabLayout tabLayout, ViewPager viewPager) {
        this.frameAds = frameAds;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
