/*
 * Folder-grant screen: the next button launches the WhatsApp Media picker until a WHATSAPP_D_PATH
 * preference exists, and once it does, opens the main menu and finishes. A separate view launches
 * the WhatsApp Business picker. Both launchers are registered as property initializers, because
 * registerForActivityResult must run before the activity starts; their results go to
 * MultiCallbackAdapter and StorageResultHandler.
 */
package com.syrito.unssenwhatsappstatus.Permission

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.binding.PermissionViews
import app.eventstore.StorageResultHandler
import app.messages3.MultiCallbackAdapter
import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R

/**
 * Android 11 and later: the user grants the WhatsApp (and WhatsApp Business) Media folder, the tree the status lists
 * read, through the system's folder picker; the screen then shows its done state and goes on to the menu.
 */
class PermissionScopeStorageActivity : AppCompatActivity() {
    @JvmField
    var binding: PermissionViews? = null

    @Suppress("UNCHECKED_CAST")
    private val whatsAppFolderPicker: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), MultiCallbackAdapter(this) as ActivityResultCallback<ActivityResult>)

    @Suppress("UNCHECKED_CAST")
    private val businessFolderPicker: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), StorageResultHandler(this) as ActivityResultCallback<ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = PermissionViews.inflate(layoutInflater)
        binding = views
        setContentView(views.root)
        views.nextText.setOnClickListener {
            // A missing preference reads as "", so missing and empty both mean no folder yet. On a
            // first visit this launches the picker; once WHATSAPP_D_PATH is set, the same tap goes
            // to the menu.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("WHATSAPP_D_PATH", "") == "") {
                whatsAppFolderPicker.launch(AppMainMenuActivity.folderPickerIntent(AppMainMenuActivity.WHATSAPP_MEDIA))
            } else {
                startActivity(Intent(this, AppMainMenuActivity::class.java))
                finish()
            }
        }
        // The business grant is optional: this view only launches its picker and never navigates,
        // so the next button alone decides when to leave.
        views.root.findViewById<View>(R.id.scope_business)
            .setOnClickListener { businessFolderPicker.launch(AppMainMenuActivity.folderPickerIntent(AppMainMenuActivity.BUSINESS_MEDIA)) }
    }
}
