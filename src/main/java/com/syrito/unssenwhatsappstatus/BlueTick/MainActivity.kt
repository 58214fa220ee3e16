/*
 * Sets up a screen that inflates a drawer layout, confirms each required child view exists and
 * then builds a binding from five of them. It fills a view pager with a single chat tab and links
 * it to a tab strip. On each resume it requests a native ad and shows it in the ad frame, and it
 * releases that ad when the screen is destroyed. The pager adapter is also kept in a companion
 * field, which every instance shares, so code outside the activity can reach the current adapter.
 */
package com.syrito.unssenwhatsappstatus.BlueTick

import adcallbacks.NativeAdLoadCallback
import advertising.AdsProvider
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.ui.clicks.ActivityClickListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.tabs.TabLayout
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R
import databinding.ActivityMainBinding
import app.messages2.ChatTabsFragment

class MainActivity : AppCompatActivity() {
    /**
     * Stays null until onCreate has checked every required view; the ad callback and onDestroy
     * read it through safe calls.
     */
    var binding: ActivityMainBinding? = null
    /**
     * Holds the ad now on screen. It is destroyed when a newer ad replaces it or when the activity
     * is destroyed.
     */
    var nativeAd: NativeAd? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because it is inflated with no parent, root is the layout's top view itself, and the
        // cast to DrawerLayout below relies on that.
        val root = layoutInflater.inflate(R.layout.activity_main_tick, null, false)
        // Binds the layout; the first required view that is missing is reported by its ID
        var missingId = R.id.FrameAds
        // Before each lookup, missingId is set to the ID being searched for. When a lookup returns
        // null, return@run leaves the block with null, and missingId still names the view that
        // failed. Views that are checked but not stored only have to exist.
        val newBinding = run {
            val frameAds = ViewBindings.findChildViewById<FrameLayout>(root, R.id.FrameAds) ?: return@run null
            missingId = R.id.back_btn
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.back_btn) ?: return@run null
            missingId = R.id.bottom_layout
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.bottom_layout) ?: return@run null
            missingId = R.id.delete
            ViewBindings.findChildViewById<TextView>(root, R.id.delete) ?: return@run null
            // A root that is not a DrawerLayout fails here with a ClassCastException, not with the
            // missing-view message.
            val drawerLayout = root as DrawerLayout
            missingId = R.id.ll2
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll2) ?: return@run null
            missingId = R.id.refresh
            ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.refresh) ?: return@run null
            missingId = R.id.selec_all
            ViewBindings.findChildViewById<CheckBox>(root, R.id.selec_all) ?: return@run null
            missingId = R.id.tab
            val tabLayout = ViewBindings.findChildViewById<SmartTabLayout>(root, R.id.tab) ?: return@run null
            missingId = R.id.tablayout
            ViewBindings.findChildViewById<TabLayout>(root, R.id.tablayout) ?: return@run null
            missingId = R.id.title
            ViewBindings.findChildViewById<TextView>(root, R.id.title) ?: return@run null
            missingId = R.id.toolbar
            ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar) ?: return@run null
            missingId = R.id.view_pager
            val viewPager = ViewBindings.findChildViewById<ViewPager>(root, R.id.view_pager) ?: return@run null
            ActivityMainBinding(drawerLayout, frameAds, backButton, tabLayout, viewPager)
        }
        if (newBinding == null) {
            // onCreate stops here and the activity never gets a content view.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        binding = newBinding
        setContentView(root)


        binding?.backButton?.setOnClickListener(ActivityClickListener(this, 0))


        val viewPager = binding?.viewPager

        // Fragments and titles go in as a pair, so position N in one list matches position N in
        // the other. Here both lists hold one item, at position 0.
        val adapter = MainPagerAdapter(supportFragmentManager)
        pagerAdapter = adapter
        adapter.fragments.add(ChatTabsFragment())
        adapter.titles.add("Chat")
        // Never null here, because binding was assigned above.
        viewPager!!.adapter = pagerAdapter
        // The strip builds its tabs from the pager's adapter, so it is linked after the adapter is set.
        binding?.let { it.tabLayout?.setViewPager(it.viewPager) }


    }

    /**
     * Reports one page per fragment and takes the page title from the same index. A titles list
     * shorter than fragments throws IndexOutOfBoundsException from getPageTitle.
     */
    class MainPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        val fragments = ArrayList<Fragment?>()
        val titles = ArrayList<String>()

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            // A null entry in the list throws here, when the pager asks for that page.
            return fragments[position]!!
        }
    }

    /**
     * There is one slot for all instances, so it holds the adapter of the MainActivity that was
     * created most recently.
     */
    companion object {
        @JvmField
        var pagerAdapter: MainPagerAdapter? = null
    }


    /**
     * Closes only this screen and skips the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Releases the shown ad's resources before the view goes away.
        nativeAd?.destroy()
        // Drops the companion's hold on this screen's adapter, unless a newer screen replaced it.
        if (pagerAdapter === binding?.viewPager?.adapter) pagerAdapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen requests a new ad that replaces and
        // releases the shown one; a failure leaves the previous ad in place.
        val adsLoader = AdsProvider.get(this).nativeAdLoader()
        adsLoader.loadNativeAd(this, applicationContext.getString(R.string.native_permission_id), object : NativeAdLoadCallback {
            override fun onAdFailedToLoad(error: LoadAdError?) {
            }

            override fun onNativeAdLoaded(bundle: NativeAd?) {
                // The load can finish after the activity is destroyed. In that case the result is
                // ignored and no view is inflated or attached.
                if (!isDestroyed) {
                    val adView = layoutInflater.inflate(R.layout.native_small_ads, null) as NativeAdView
                    // A null result returns here, so the view inflated above is discarded and the
                    // current ad stays on screen.
                    if (bundle == null) return
                    populateNativeAdView(bundle, adView)
                    // The old ad is released only once the new one is filled in, and the field
                    // then points to the new ad.
                    nativeAd?.destroy()
                    nativeAd = bundle
                    // Clearing the frame first keeps exactly one ad view in it.
                    binding?.frameAds?.removeAllViews()
                    binding?.frameAds?.addView(adView)
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
    /**
     * Registers each asset view with the ad view and then fills the ones the ad provides. The
     * headline is always set, so ad_headline must be a TextView. A missing body or call to action
     * is made INVISIBLE, which keeps its space, while a missing icon is made GONE, which removes
     * it. The price, store and advertiser views are registered but never filled. setNativeAd comes
     * last, so the ad is bound after all asset views have been assigned.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {

        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        adView.mediaView?.setMediaContent(nativeAd.mediaContent)


        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

    }
}
