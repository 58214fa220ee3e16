/*
 * Main menu screen: onCreate inflates the drawer layout, gets the ads provider, builds the rate
 * dialog and attaches one listener, holding this activity, to each card and drawer item. The
 * listeners call back into the public helpers: showInterstitial, runMenuAction, and the
 * handleMissing methods that launch the system folder picker for WhatsApp or WhatsApp Business
 * Media. The two pickers are registered while the activity is constructed, and their results go to
 * separate observers.
 */
package com.syrito.unssenwhatsappstatus.MainActivities

import adlisteners.BlueTickAdListener
import advertising.AdsProvider
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import app.eventstore.MainResultObserver
import app.menu.listeners.DeveloperPageClickListener
import app.menu.listeners.DeveloperSiteClickListener
import app.menu.listeners.DrawerCloseButtonListener
import app.menu.listeners.DrawerCloseTapListener
import app.menu.listeners.MainMenuClickListener
import app.menu.listeners.NoOpClickListener
import app.menu.listeners.OpenBlueTickListener
import app.menu.listeners.OpenStatusSaverListener
import app.menu.listeners.PrivacyPolicyClickListener
import app.menu.listeners.PrivacyPolicyLinkClickListener
import app.menu.listeners.SaveImageClickListener
import app.menu.listeners.ShareAppClickListener
import app.menu.listeners.ShareOrRateListener
import app.menu.listeners.WhatsAppBusinessOpenAltListener
import app.menu.listeners.WhatsAppBusinessOpenListener
import app.menu.listeners.WhatsAppOpenCheckListener
import app.menu.listeners.WhatsAppOpenListener
import app.ui.clicks.ActivityClickListener
import app.ui.listeners.AppLauncherClickListener
import app.ui.listeners.InstagramShareClickListener
import app.ui.listeners.MessageListObserver
import com.syrito.unssenwhatsappstatus.DirectMessageWhatsApp.DirectMessageSendMainActivity
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R
import drawer.DrawerHolder

/**
 * The main menu: unseen messages, the status savers, direct message, settings, rate, share, privacy policy and
 * the developer's page, in cards and in a start drawer.
 */
class AppMainMenuActivity : AppCompatActivity() {
    /**
     * Public so the Java listeners can reach the drawer; it is set in onCreate and is null before
     * it.
     */
    @JvmField
    var drawerHolder: DrawerHolder? = null

    /**
     * Built once in onCreate; its two buttons get listeners that hold this activity, not the
     * dialog.
     */
    @JvmField
    var rateDialog: AppCompatDialog? = null

    /**
     * Null until onCreate; showInterstitial skips the ad while it is null.
     */
    @JvmField
    var adsProvider: AdsProvider? = null

    /** The WhatsApp status folder picker: MainResultObserver stores WHATSAPP_D_PATH and opens the saver. */
    @Suppress("UNCHECKED_CAST")
    private val whatsAppFolderPicker: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), MainResultObserver(this) as ActivityResultCallback<ActivityResult>)

    /** The WhatsApp Business one: MessageListObserver stores B_WHATSAPP_D_PATH and opens the saver. */
    @Suppress("UNCHECKED_CAST")
    private val businessFolderPicker: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), MessageListObserver(this) as ActivityResultCallback<ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = DrawerHolder.inflate(layoutInflater)
        drawerHolder = holder
        // The drawer layout becomes the root view, and runMenuAction later closes its drawers
        // through the same holder.
        setContentView(holder.drawerLayout)
        adsProvider = AdsProvider.getInstance(this)

        // Inside apply, this is the dialog, so the listeners get the activity through
        // this@AppMainMenuActivity. The !! makes a layout without rate_now or rate_later fail here
        // at creation rather than on a click.
        rateDialog = AppCompatDialog(this).apply {
            setContentView(R.layout.dialog_rate)
            findViewById<View>(R.id.rate_now)!!.setOnClickListener(ShareOrRateListener(this@AppMainMenuActivity, 0))
            findViewById<View>(R.id.rate_later)!!.setOnClickListener(SaveImageClickListener(this@AppMainMenuActivity, 0))
        }

        // Installed state is read once here and passed into the status listeners. Installing or
        // removing WhatsApp while the menu is open is therefore not seen until onCreate runs
        // again.
        val whatsAppInstalled = isInstalled("com.whatsapp")
        val businessInstalled = isInstalled("com.whatsapp.w4b")
        holder.menuButton.setOnClickListener(ActivityClickListener(this, 2))
        holder.unseenMessages.setOnClickListener(OpenBlueTickListener(this))
        holder.whatsAppStatus.setOnClickListener(WhatsAppOpenListener(this, whatsAppInstalled))
        holder.businessStatus.setOnClickListener(WhatsAppBusinessOpenListener(this, businessInstalled))
        holder.directMessage.setOnClickListener(InstagramShareClickListener(this, 1))
        holder.settings.setOnClickListener(AppLauncherClickListener(this, 1))
        holder.rateApp.setOnClickListener(MainMenuClickListener(this, 0))
        holder.shareApp.setOnClickListener(ShareAppClickListener(this))
        holder.privacyPolicy.setOnClickListener(PrivacyPolicyLinkClickListener(this))
        holder.moreApps.setOnClickListener(DeveloperSiteClickListener(this))
        holder.drawerPanel.setOnClickListener(NoOpClickListener.INSTANCE)
        holder.drawerClose.setOnClickListener(DrawerCloseButtonListener(this))
        holder.drawerHome.setOnClickListener(DrawerCloseTapListener(this))
        holder.drawerWhatsAppStatus.setOnClickListener(WhatsAppOpenCheckListener(this, whatsAppInstalled))
        holder.drawerBusinessStatus.setOnClickListener(WhatsAppBusinessOpenAltListener(this, businessInstalled))
        holder.drawerStatusSaver.setOnClickListener(OpenStatusSaverListener(this))
        holder.drawerPrivacyPolicy.setOnClickListener(PrivacyPolicyClickListener(this))
        holder.drawerMoreApps.setOnClickListener(DeveloperPageClickListener(this))
    }

    /**
     * Asks the package manager for the package's info. A NameNotFoundException means the package
     * is not installed and gives false; any other exception is not caught here.
     */
    private fun isInstalled(packageName: String): Boolean = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Shows the menu's interstitial over the given activity. */
    fun showInterstitial(activity: Activity) {
        // Each ?. ends the call quietly, so with no provider or no interstitial nothing is shown.
        // The ad unit id comes from the main_home_intersitial string, and the activity is passed
        // both as the host and as the last argument.
        adsProvider?.getInterstitialAds()?.show(activity, BlueTickAdListener(), getString(R.string.main_home_intersitial), activity)
    }

    /** The direct-message item: closes the drawer and opens the direct-message screen. */
    fun runMenuAction(activity: Activity) {
        // The drawers close first so the menu is not left open behind the new screen when the user
        // comes back.
        drawerHolder?.drawerLayout?.closeDrawers()
        activity.startActivity(Intent(activity, DirectMessageSendMainActivity::class.java))
    }

    /** No WhatsApp Media folder granted yet: asks for it. */
    fun handleMissingWhatsAppPath() {
        // Opens the picker at the WhatsApp Media tree; the chosen tree goes to the observer
        // registered in whatsAppFolderPicker.
        whatsAppFolderPicker.launch(folderPickerIntent(WHATSAPP_MEDIA))
    }

    /** No WhatsApp Business Media folder granted yet: asks for it. */
    fun handleMissingBusinessPath() {
        // Same as above, but for the WhatsApp Business Media tree and its own observer.
        businessFolderPicker.launch(folderPickerIntent(BUSINESS_MEDIA))
    }

    /**
     * PermissionScopeStorageActivity builds its picker intents from these ids and
     * folderPickerIntent. The intent carries read and persistable grant flags, so a tree the user
     * picks can be kept across restarts once its permission is taken as persistable.
     */
    companion object {
        /**
         * Document ids on the primary external storage volume, in the external storage documents
         * provider's form of volume, colon, path.
         */
        const val WHATSAPP_MEDIA = "primary:Android/media/com.whatsapp/WhatsApp/Media"
        const val BUSINESS_MEDIA = "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media"

        /** The system folder picker, opened at the given Media folder (the tree the status lists read), for a persistable read grant. */
        @JvmStatic
        fun folderPickerIntent(documentId: String): Intent =
            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                .putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                    DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", documentId))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
    }
}
