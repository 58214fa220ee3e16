/*
 * Builds the settings screen, where each of five messaging apps has a "notify" checkbox and an
 * "enable" checkbox backed by integer flags in shared preferences. onCreate reads each flag, where
 * 1 means checked and 2 unchecked, sets the matching checkbox, and only then attaches that
 * checkbox's listener. onResume sets the notification switch from the system's list of enabled
 * notification listeners and loads a native ad into the ad container, swapping out any ad already
 * shown. The latest ad is held in nativeAd so it can be destroyed when replaced or when the
 * activity is destroyed.
 */
package com.syrito.unssenwhatsappstatus.Setting

import prefs.PreferenceStore
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.menu.listeners.MainMenuClickListener
import app.messages.MessageDao
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.syrito.unssenwhatsappstatus.BlueTick.RoomDataBase.clogx_databaseCentral
import com.kyleduo.switchbutton.SwitchButton
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R
import advertising.AdsProvider
import androidx.appcompat.app.AppCompatActivity
import settingslisteners.InstaEnableListener
import settingslisteners.InstaNotifyListener
import settingslisteners.MessengerEnableListener
import settingslisteners.MessengerNotifyListener
import settingslisteners.SignalEnableListener
import settingslisteners.SignalNotifyListener
import settingslisteners.TelegramEnableListener
import settingslisteners.TelegramNotifyListener
import settingslisteners.WhatsEnableListener
import settingslisteners.WhatsNotifyListener
import clicks.BackButtonListener
import adcallbacks.NativeAdLoadCallback

class SettingsActivity : AppCompatActivity() {


    /**
     * Nullable and always reached through safe calls, so a layout without switchNotification
     * leaves the switch steps as no-ops.
     */
    var notificationSwitch: SwitchButton? = null
    lateinit var statusDao: MessageDao
    companion object {
        const val DEFAULT_STATE = 0
    }
var settingsPrefs: PreferenceStore? = null
     /**
      * Each flag holds the raw stored integer, or null when settingsPrefs is null; only 1 and 2
      * change a checkbox below.
      */
     var whatsEnable: Int? = null
     var instaEnable: Int? = null
     var messengerEnable: Int? = null
    var telegramEnable: Int? = null
     var signalEnable: Int? = null

     var whatsNotify: Int? = null
     var instaNotify: Int? = null
     var messengerNotify: Int? = null
    var telegramNotify: Int? = null
     var signalNotify: Int? = null
    /**
     * The ad now on screen, kept so the next loaded ad or onDestroy can release it; null until the
     * first ad loads.
     */
    var nativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        notificationSwitch = findViewById(R.id.switchNotification)


        settingsPrefs = PreferenceStore(this)


        statusDao = clogx_databaseCentral.getInstance(application).messageDao()



        findViewById<LinearLayout>(R.id.back_btn).setOnClickListener(BackButtonListener(this, 2))
       whatsNotify = settingsPrefs?.let {
           it.context.getSharedPreferences("TodoPrefrences", 0)
               .also { prefs -> it.preferences = prefs }
               .getInt("whatsappnotifcation", 1)
       }
        // The other four notify flags come through PreferenceStore getters, so their keys and
        // defaults live in that class.
        instaNotify = settingsPrefs?.getInstaNotification()
        messengerNotify = settingsPrefs?.getMessengerNotification()
        telegramNotify = settingsPrefs?.getTelegramNotification()
        signalNotify = settingsPrefs?.getSignalNotification()

        // Stored values: 1 = checked, 2 = unchecked
        if (whatsNotify == 1) {
           setCheckedById(R.id.chec_whats_not,true)
        } else if (whatsNotify == 2) {
            setCheckedById(R.id.chec_whats_not,false)
        }

        if (instaNotify == 1) {
            setCheckedById(R.id.chec_insta_not,true)
        } else if (instaNotify == 2) {
            setCheckedById(R.id.chec_insta_not,false)
        }

        if (messengerNotify == 1) {
            setCheckedById(R.id.chec_mesenger_not,true)
        } else if (messengerNotify == 2) {
            setCheckedById(R.id.chec_mesenger_not,false)
        }

        if (telegramNotify == 1) {
            setCheckedById(R.id.chec_telegram_not,true)
        } else if (telegramNotify == 2) {
            setCheckedById(R.id.chec_telegram_not,false)
        }

        if (signalNotify == 1) {
            setCheckedById(R.id.chec_signal_not,true)
        } else if (signalNotify == 2) {
            setCheckedById(R.id.chec_signal_not,false)
        }

        // Listeners are attached only after every notify checkbox has its restored state.
        // Attaching earlier would run them for the programmatic changes above, because a
        // checked-change listener fires whenever setChecked changes the state.
        findViewById<AppCompatCheckBox>(R.id.chec_whats_not).setOnCheckedChangeListener (WhatsNotifyListener(this))

        findViewById<AppCompatCheckBox>(R.id.chec_insta_not).setOnCheckedChangeListener(InstaNotifyListener(this))

        findViewById<AppCompatCheckBox>(R.id.chec_mesenger_not).setOnCheckedChangeListener(MessengerNotifyListener(this))

        findViewById<AppCompatCheckBox>(R.id.chec_telegram_not).setOnCheckedChangeListener(TelegramNotifyListener(this))
        findViewById<AppCompatCheckBox>(R.id.chec_signal_not).setOnCheckedChangeListener(SignalNotifyListener(this))

        // Same direct read as the WhatsApp notify flag, under the enable keys. With a default of
        // 1, an app counts as enabled until a 2 is stored.
        whatsEnable = settingsPrefs?.let {
            it.context.getSharedPreferences("TodoPrefrences", 0)
                .also { prefs -> it.preferences = prefs }
                .getInt("whatsappenable", 1)
        }
        instaEnable = settingsPrefs?.let {
            it.context.getSharedPreferences("TodoPrefrences", 0)
                .also { prefs -> it.preferences = prefs }
                .getInt("isntappenable", 1)
        }
        messengerEnable = settingsPrefs?.let {
            it.context.getSharedPreferences("TodoPrefrences", 0)
                .also { prefs -> it.preferences = prefs }
                .getInt("messengerappenable", 1)
        }
        telegramEnable = settingsPrefs?.let {
            it.context.getSharedPreferences("TodoPrefrences", 0)
                .also { prefs -> it.preferences = prefs }
                .getInt("telegramenable", 1)
        }
        signalEnable = settingsPrefs?.let {
            it.context.getSharedPreferences("TodoPrefrences", 0)
                .also { prefs -> it.preferences = prefs }
                .getInt("signalenable", 1)
        }

        // Same mapping as the notify flags: 1 checks, 2 unchecks, and anything else leaves the
        // layout default.
        if (whatsEnable == 1) {
            setCheckedById(R.id.chec_whats_enab,true)
        } else if (whatsEnable == 2) {
            setCheckedById(R.id.chec_whats_enab,false)
        }

        if (instaEnable == 1) {
            setCheckedById(R.id.chec_insta_enab,true)
        } else if (instaEnable == 2) {
            setCheckedById(R.id.chec_insta_enab,false)
        }

        if (messengerEnable == 1) {
            // Inside this branch messengerEnable == 1 is true, so this call is the same as passing
            // true.
            setCheckedById(R.id.chec_mesenger_enab,messengerEnable == 1)

        } else if (messengerEnable == 2) {
           setCheckedById(R.id.chec_mesenger_enab,false)
        }

        if (telegramEnable == 1) {
            setCheckedById(R.id.chec_telegram_enab,true)
        } else if (telegramEnable == 2) {
            setCheckedById(R.id.chec_telegram_enab,false)
        }

        if (signalEnable == 1) {
            setCheckedById(R.id.chec_signal_enab,signalEnable == 1)

        } else if (signalEnable == 2) {
            setCheckedById(R.id.chec_signal_enab,false)
        }

        // As with the notify boxes, the enable listeners come after all enable checkboxes are
        // restored so that restoring does not trigger them.
        findViewById<AppCompatCheckBox>(R.id.chec_whats_enab).setOnCheckedChangeListener(WhatsEnableListener(this))

        findViewById<AppCompatCheckBox>(R.id.chec_insta_enab).setOnCheckedChangeListener(InstaEnableListener(this))

        findViewById<AppCompatCheckBox>(R.id.chec_mesenger_enab).setOnCheckedChangeListener (MessengerEnableListener(this))

        findViewById<AppCompatCheckBox>(R.id.chec_telegram_enab).setOnCheckedChangeListener(TelegramEnableListener(this))

        findViewById<AppCompatCheckBox>(R.id.chec_signal_enab).setOnCheckedChangeListener(SignalEnableListener(this))

        // A click listener rather than a checked-change listener, so the setChecked call in
        // onResume does not trigger it; only a user tap does.
        notificationSwitch?.setOnClickListener(MainMenuClickListener(this, 1))




    }

    /**
     * Runs on every return to the screen, so the switch picks up a change made in system settings
     * while the user was away.
     */
    override fun onResume() {
        super.onResume()
        // Reflect whether this app is currently an enabled notification listener
        notificationSwitch?.let {
            // The secure setting is a colon-separated list of flattened component names, or null
            // when none are enabled.
            val flat = Settings.Secure.getString(contentResolver, "enabled_notification_listeners");
            val packageName = packageName
            // A substring test on the package name, so any listener component from this package
            // counts as enabled. A null list gives false.
            val check = flat != null && flat.contains(packageName)
            it.setChecked(check)
        }


        // Fetched before the async load so the callback can write into it.
        val adsContainer = findViewById<FrameLayout>(R.id.FrameAds)

        val adLoader = AdsProvider
            .getInstance(this)
            .nativeAdLoader()
        // A new ad is requested on each resume; the callback below replaces whatever ad is already
        // shown.
        adLoader.loadNativeAd(this, applicationContext.getString(R.string.native_setting_id), object :
            NativeAdLoadCallback {
            override fun onNativeAdLoaded(ad: NativeAd?) {
                // The load can finish after the activity is gone; returning here avoids inflating
                // views for a destroyed activity.
                if (isDestroyed) return

                // Inflated with no parent. The cast below throws unless the layout's root is a
                // NativeAdView.
                val adBinding = layoutInflater.inflate(R.layout.native_small_ads, null)
                val adView = adBinding as NativeAdView
                // A null ad returns before any ad is swapped, so the ad already shown stays in
                // place.
                if (ad == null) return
                // Each asset view is registered on the NativeAdView before setNativeAd so the SDK
                // can tie the ad's assets to them.
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.priceView = adView.findViewById(R.id.ad_price)
                adView.starRatingView = adView.findViewById(R.id.ad_stars)
                adView.storeView = adView.findViewById(R.id.ad_store)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
                (adView.headlineView as TextView).text = ad.headline
                (adView.findViewById<View>(R.id.ad_media) as MediaView).setMediaContent(ad.mediaContent)

                // A missing body or call to action becomes INVISIBLE, which keeps its space, while
                // a missing icon below becomes GONE and collapses.
                if (ad.body == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = ad.body
                }

                if (ad.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = ad.callToAction
                }

                if (ad.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }

                if (ad.starRating == null) {
                    adView.starRatingView?.visibility = View.INVISIBLE
                } else {
                    (adView.starRatingView as RatingBar).rating = ad.starRating!!.toFloat()
                    adView.starRatingView?.visibility = View.VISIBLE
                }

                // Called after all asset views are filled so the ad is bound to the finished
                // layout.
                adView.setNativeAd(ad)
                // Clears and releases the previous ad so repeated resumes don't stack ads.
                nativeAd?.destroy()
                nativeAd = ad
                // Clearing the container first keeps exactly one ad view in it across repeated
                // resumes.
                adsContainer?.removeAllViews()
                adsContainer?.addView(adView)
            }

            // A failed load is ignored, so any ad already shown stays on screen.
            override fun onAdFailedToLoad(error: LoadAdError) {}
        })
    }

    override fun onDestroy() {
        // Releases the last displayed ad. It runs before super.onDestroy, and the isDestroyed
        // check above keeps a late callback from adding a new ad after this.
        nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * Throws if the id is not in the layout or its view does not implement Checkable. When the
     * state changes, this fires any checked-change listener already attached.
     */
    fun setCheckedById(id: Int, checked: Boolean) {
        (findViewById<View>(id) as Checkable).isChecked = checked
    }


}
