/*
 * Consent screen: it shows the privacy layout, stores the ads provider in a public field and gives
 * the accept button a listener that holds this activity.
 */
package com.syrito.unssenwhatsappstatus.MainActivities

import advertising.AdsProvider
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.menu.listeners.PrivacyAcceptClickListener
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R

/**
 * Asks for consent to the privacy policy before anything else.
 */
class PrivacyActivity : AppCompatActivity() {
    @JvmField
    var adsProvider: AdsProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        // Public and @JvmField so Java listeners given this activity can read it; null before
        // onCreate.
        adsProvider = AdsProvider.getInstance(this)
        findViewById<View>(R.id.btn_accept).setOnClickListener(PrivacyAcceptClickListener(this))
    }

    companion object {
        const val PRIVACY_ID = 0
    }
}
