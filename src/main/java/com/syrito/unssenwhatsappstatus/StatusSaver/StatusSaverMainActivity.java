/*
 * Shows statuses as two swipeable pages under a tab strip. onCreate inflates the layout and gives
 * the ViewPager an adapter that builds the image page at position 0 and the video page at position
 * 1. It then links the TabLayout to the pager, so swipes and tab taps stay in step and the tab
 * labels come from getPageTitle.
 */
package com.syrito.unssenwhatsappstatus.StatusSaver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.statusimage.StatusImageFragment;
import app.statusimage.StatusVideoFragment;

import com.google.android.material.tabs.TabLayout;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

/**
 * The status saver: two tabs, the statuses' images (StatusImageFragment) and videos (StatusVideoFragment).
 */
public class StatusSaverMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_saver_main);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    private final class TabsAdapter extends FragmentPagerAdapter {
        TabsAdapter(FragmentManager manager) {
            // Only the page on screen is moved to RESUMED; the other page stops at STARTED.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position but 0 gives the video page; getCount keeps positions at 0 and 1.
            return position == 0 ? new StatusImageFragment() : new StatusVideoFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.status_tab_images : R.string.status_tab_videos);
        }
    }
}
