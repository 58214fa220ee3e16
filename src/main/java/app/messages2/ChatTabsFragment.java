/*
 * Builds a tabbed screen of six message fragments: a ViewPager fed by TabsAdapter, with a
 * SmartTabLayout strip showing each page's title. The view, adapter and child fragments are made
 * only on the first onCreateView; later calls return the cached rootView. TabsAdapter keeps pages
 * and titles in two parallel lists indexed by tab position.
 */
package app.messages2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.messages3.AllMessagesFragment;
import app.messages3.ConversationFragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.util.ArrayList;

 public  class ChatTabsFragment extends Fragment {

    /**
     * Static, so it refers to the adapter of whichever ChatTabsFragment built its view last.
     */
    public static TabsAdapter adapter;

    public View rootView;

    public ViewPager viewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Context context = getActivity().getApplicationContext();

        // Skipped once rootView exists, so the pages are not re-added on later calls.
        if (rootView == null) {
            LayoutInflater lif = LayoutInflater.from(context);
            rootView = lif.inflate(R.layout.fragment_chat, container, false);


            viewPager =  rootView.findViewById(R.id.view_pager);
            // The child fragment manager ties the pages to this fragment rather than to the
            // activity.
            adapter = new TabsAdapter(getChildFragmentManager());
            // The order of addFragment calls is the tab order: index 0 is ALL, index 4 is the
            // ChatListFragment labeled Signal.
            adapter.addFragment(new AllMessagesFragment(), "ALL");
            adapter.addFragment(new ConversationFragment(), "WhatsApp");
            adapter.addFragment(new MessengerChatFragment(), "Messenger");
            adapter.addFragment(new InstaChatFragment(), "Instagram");
            adapter.addFragment(new ChatListFragment(), "Signal");
            adapter.addFragment(new TelegramChatFragment(), "Telegram");
            viewPager.setAdapter(adapter);
            // All three callbacks are empty, so page changes trigger nothing here.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            SmartTabLayout viewPagerTab =  rootView.findViewById(R.id.viewpagertab);
            // Tab labels come from TabsAdapter.getPageTitle.
            viewPagerTab.setViewPager(viewPager);



        }


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static final class TabsAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments;
        public final ArrayList<String> titles;

        public TabsAdapter(FragmentManager manager) {

            super(manager);
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }


        /**
         * Appends to both lists together so a fragment and its title share one index; getItem and
         * getPageTitle rely on this.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }


    }
}
