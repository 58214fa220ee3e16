/*
 * Storage permission screen: its button requests the runtime read permissions for the device's API
 * level under STORAGE_REQUEST. The result callback moves on only when every permission was
 * granted.
 */
package com.syrito.unssenwhatsappstatus.Permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R

/**
 * Asks for access to photos and videos (storage before Android 13), then opens the folder grant or the menu.
 */
class PermissionStorageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_storage)
        findViewById<View>(R.id.btn_allow_storage).setOnClickListener {
            // API 33 and later ask for image and video read; older levels ask for external storage
            // read and write.
            val permissions = if (Build.VERSION.SDK_INT >= 33) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            ActivityCompat.requestPermissions(this, permissions, STORAGE_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array comes from an interrupted request and, like any denial, leaves the
        // user on this screen.
        if (requestCode == STORAGE_REQUEST && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            val noFolder = PreferenceManager.getDefaultSharedPreferences(this).getString("WHATSAPP_D_PATH", "") == ""
            // Example: on API 30 with no WHATSAPP_D_PATH saved, the next screen is the folder
            // grant; on API 29, or once a folder is saved, it is the main menu.
            val next = if (Build.VERSION.SDK_INT > 29 && noFolder) PermissionScopeStorageActivity::class.java else AppMainMenuActivity::class.java
            startActivity(Intent(this, next))
            finish()
        }
    }

    companion object {
        /**
         * The request code matched in onRequestPermissionsResult; results with other codes are
         * ignored.
         */
        const val STORAGE_REQUEST = 101
    }
}
