/*
 * Launcher screen: it shows the splash layout and, after SPLASH_DELAY milliseconds on the main
 * thread, lets SplashNavigator open the next screen and then finishes itself. Its companion holds
 * permission checks other screens use: notification access, legacy storage read, and media read on
 * Android 13 and later.
 */
package com.syrito.unssenwhatsappstatus.MainActivities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.menu.listeners.SplashNavigator
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R

/**
 * The launcher: shows the logo, then its SplashListener opens the next screen.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val listener = SplashNavigator(this)
        Handler(Looper.getMainLooper()).postDelayed({
            // If the user left during the delay, the activity is finishing and nothing is opened.
            if (!isFinishing) {
                listener.navigateNextForSdk()
                // navigateNextForSdk runs before onComplete, and finish comes last so the splash
                // is not left in the back stack.
                listener.onComplete()
                finish()
            }
        }, SPLASH_DELAY)
    }

    companion object {
        /**
         * Milliseconds, as postDelayed takes them: 2000L is two seconds.
         */
        const val SPLASH_DELAY = 2000L

        /** Whether this app may read notifications. */
        @JvmStatic
        fun hasPermissions(context: Context): Boolean {
            // The setting holds the enabled listener components as one string. Null means none are
            // enabled and gives false; otherwise, this package's name appearing in it counts as
            // access.
            val flat = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            return flat != null && flat.contains(context.packageName)
        }

        /**
         * hasStorageAccess checks only READ_EXTERNAL_STORAGE. hasMediaAccess below is false before
         * API 33 without asking, and needs both the image and the video grant.
         */
        @JvmStatic
        fun hasStorageAccess(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

        /** Android 13 and later: photos and videos. */
        @JvmStatic
        fun hasMediaAccess(context: Context): Boolean =
            Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
    }
}
