/*
 * Notification-access screen: the allow button shows a dialog whose positive button is handled by
 * ActionModeDismissListener, given this activity. When a result with request code 100 returns and
 * SplashActivity.hasPermissions now sees the access, the screen opens the storage permission
 * screen and finishes.
 */
package com.syrito.unssenwhatsappstatus.Permission

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.ActionModeDismissListener
import com.syrito.unssenwhatsappstatus.MainActivities.SplashActivity
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R

/**
 * Asks for notification access: its button opens the system's notification-listener settings.
 */
class PermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        findViewById<View>(R.id.btn_allow).setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_dialog)
                .setPositiveButton(R.string.permission_allow, ActionModeDismissListener(this, 1))
                .show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or access still off, leaves the user here to try again.
        if (requestCode == 100 && SplashActivity.hasPermissions(this)) {
            startActivity(Intent(this, PermissionStorageActivity::class.java))
            finish()
        }
    }
}
