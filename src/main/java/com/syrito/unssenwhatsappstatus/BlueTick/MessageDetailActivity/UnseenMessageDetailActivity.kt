/*
 * Shows the stored messages of one sender, named by the "mName" extra, and offers a reply button,
 * a delete-all button and multi-select deletion. onCreate reads the sender's name, colour, picture
 * bytes and a numeric type from the launching Intent. The type picks the reply button's label and
 * its click listener. Each onResume starts observing the messages stored under that name,
 * replacing the previous observer. The public @JvmField fields (messages, selected, actionMode,
 * adapter, viewModel) are the state shared with the separate listener classes, and
 * toggleSelection, ActionModeCallback and refreshAdapter keep the selection, the action-mode title
 * and the list display in step.
 */
package com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity

import adapters.MessageAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ActionModeDismissListener
import app.ui.listeners.AppLauncherClickListener
import app.ui.listeners.ContactPermissionClickListener
import app.ui.listeners.CopyTextClickListener
import app.ui.listeners.DeleteMessageClickListener
import app.ui.listeners.DeleteOrFinishListener
import app.ui.listeners.FinishClickListener
import app.ui.listeners.InstagramShareClickListener
import app.ui.listeners.MessageListObserver
import app.ui.listeners.TelegramSaveClickListener
import app.ui.listeners.WhatsAppShareClickListener
import android.app.AlertDialog
import com.syrito.unssenwhatsappstatus.BlueTick.MainActivity
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import model.ChatMessage
import viewmodels.MessageViewModel

class UnseenMessageDetailActivity : AppCompatActivity() {
    @JvmField
    var actionMode: ActionMode? = null
    var menu: Menu? = null
    @JvmField
    var inActionMode = false
    var toolbar: Toolbar? = null
    @JvmField
    var adapter: MessageAdapter? = null
    @JvmField
    var messages: ArrayList<ChatMessage>? = null
    @JvmField
    var selected = ArrayList<ChatMessage>()
    @JvmField
    val actionModeCallback: ActionModeCallback = ActionModeCallback()
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * The default value 0 matches no case in onCreate's when block, so the reply button keeps its
     * layout text and gets no listener there.
     */
    var messageType = defaultType

    @JvmField
    var mName: String? = null
    var titleView: TextView? = null
    @JvmField
    var viewModel: MessageViewModel? = null
    var clipboardManager: ClipboardManager? = null
    var clipData: ClipData? = null
     var colorText: String?=null
     var sendButton: Button? = null


    var profileImage: CircleImageView? = null
    /**
     * Kept so the next onResume can detach this query's observers before it starts a new query.
     */
    var observedMessages: LiveData<List<ChatMessage>>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_message)
        profileImage = findViewById(R.id.img_name)
        messages = ArrayList()
        recyclerView = findViewById(R.id.recycler_view_one_chat)
        titleView = findViewById(R.id.tvTittleUser)
        sendButton = findViewById(R.id.btn_sendwhats)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        }
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        // Without extras, mName stays null and messageType stays 0.
        if (intent != null && intent.extras != null) {
            // Without a "mName" extra, the name becomes " ", and the colour and picture extras are
            // not read, but "type" is still read below.
            if (intent != null && intent.getStringExtra("mName") != null) {
                try {
                    mName = intent.getStringExtra("mName")
                    colorText= intent.getStringExtra("colorText")

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                try {
                    val conversation_background = GradientDrawable()
                    conversation_background.shape = GradientDrawable.OVAL
                    // String templates write a null colour as "#null", and parseColor rejects
                    // that. The catch block takes the failure.
                    conversation_background.setColor(Color.parseColor("#$colorText"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // The title is skipped for an empty name and for the single-space placeholder.
                    if (mName != null && mName != " " && mName!!.isNotEmpty()) {
                        if (titleView != null) {
                            titleView!!.text = mName
                        }
                    }
                }catch (exception: Exception){
                    exception.printStackTrace()
                }
                try{
                    // Any failure while decoding the bytes is caught, and the avatar then keeps
                    // its layout image.
                    if (intent != null && intent.getByteArrayExtra("imageByte") !=null){
                        val iconBy =  intent.getByteArrayExtra("imageByte");
                        val mIcon2 = BitmapFactory.decodeByteArray(iconBy, 0, iconBy!!.size);
                        if (profileImage != null) {
                            profileImage!!.setImageBitmap(Bitmap.createBitmap(mIcon2))
                        }
                    }
                }catch (exception:Exception){
                    exception.printStackTrace()
                }
                try{
                    intent.getIntExtra("frmNotif",0)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            } else {
                mName = " "
            }
            if (intent != null) {
                messageType = intent.getIntExtra("type", defaultType)
            }
        }
        viewModel!!.setFirstName(mName)
        // For example, type 3 labels the button "REPLY VIA INSTAGRAM" and attaches
        // InstagramShareClickListener. Types 7, 8, 1 and 2 work the same way with their own label
        // and listener, and any other value leaves the button unchanged.
        when (messageType) {
            7 -> {
                if (sendButton != null) {
                    sendButton!!.setText("REPLY VIA TELEGRAM")
                }
                findViewById<View>(R.id.btn_sendwhats).setOnClickListener(TelegramSaveClickListener(this, 0))
            }
            3 -> {
                if (sendButton != null) {
                    sendButton!!.setText("REPLY VIA INSTAGRAM")
                }
                findViewById<View>(R.id.btn_sendwhats).setOnClickListener(InstagramShareClickListener(this, 0))
            }
            8 -> {
                if (sendButton != null) {
                    sendButton!!.setText("REPLY VIA SIGNAL")
                }
                findViewById<View>(R.id.btn_sendwhats).setOnClickListener(WhatsAppShareClickListener(this, 0))
            }
            1 -> {
                if (sendButton != null) {
                    sendButton!!.setText("REPLY VIA WHATSAPP")
                }
                findViewById<View>(R.id.btn_sendwhats).setOnClickListener(ContactPermissionClickListener(this))
            }
            2 -> {
                if (sendButton != null) {
                    sendButton!!.setText("REPLY VIA MESSENGER")
                }
                findViewById<View>(R.id.btn_sendwhats).setOnClickListener(AppLauncherClickListener(this, 0))
            }
        }
        findViewById<View>(R.id.delteAll).setOnClickListener(DeleteOrFinishListener(this, 0))
        toolbar = findViewById(R.id.toolbarImagesMain)
        if (toolbar != null) {
            // The title is set before the toolbar becomes the support action bar.
            toolbar!!.setTitle(mName)
        }
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        findViewById<View>(R.id.back_btn).setOnClickListener(FinishClickListener(this))
    }

    override fun onBackPressed() {
        // Back always starts MainActivity and then closes this screen, instead of returning to
        // whatever screen opened this one.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The previous resume's query is dropped, so each update reaches one observer.
        observedMessages?.removeObservers(this)
        // The query is keyed by the sender name, so only that sender's messages reach
        // MessageListObserver.
        observedMessages = viewModel!!.repository.dao.observeByName(mName)
        observedMessages!!.observe(this, MessageListObserver(this))
    }

    /**
     * Declared inner so its callbacks can write the activity's menu, actionMode, selected and
     * toolbar fields.
     */
    inner class ActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_multi_select, menu)
            this@UnseenMessageDetailActivity.menu = menu
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Returning false tells the framework the menu was not changed, so it is not redrawn.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    // The dialog's three buttons hand the choice to listeners that get the
                    // activity. Action mode stays open while the dialog shows.
                    val builder = AlertDialog.Builder(this@UnseenMessageDetailActivity)
                    builder.setMessage("Are You sure you want to delete this Message ?")
                    builder.setCancelable(true)
                    builder.setPositiveButton("Delete Message!", DeleteMessageClickListener(this@UnseenMessageDetailActivity))
                    builder.setNegativeButton("Copy Text!", CopyTextClickListener(this@UnseenMessageDetailActivity))
                    builder.setNeutralButton("Cancel!", ActionModeDismissListener(this@UnseenMessageDetailActivity, 0))
                    val alert = builder.create()
                    alert.show()
                    true
                }
                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Runs both when the user closes action mode and when toggleSelection finishes it
            // after the last item is deselected. It clears the selection, shows the toolbar again
            // and redraws the list without highlights.
            actionMode = null
            inActionMode = false
            selected = ArrayList<ChatMessage>()
            toolbar!!.setVisibility(View.VISIBLE)
            refreshAdapter()
        }

    }

    /**
     * Scans every phone row in the contacts and compares each display name with the argument. The
     * number of the last row whose name matches is kept. If no row matches, numberopenwhatsapp
     * stays " " and the argument itself is passed to openWhatsAppChat. The cursor is closed only
     * after the chat has been opened.
     */
    fun openContactChat(phoneNumber: String?) {
        val phones = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)

        // Number saved under the given contact name, or " " if there is none
        var numberopenwhatsapp=" "
        var NameIdx = 0
        var PhotoIdx = 0
        if (phones != null) {
            NameIdx = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            PhotoIdx = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
        }

        if (phones != null && phones.moveToFirst()) {
            do {
                val Name = phones.getString(NameIdx)
                val phone = phones.getString(PhotoIdx)
                if (Name==phoneNumber){
                    Log.d("cponntact", "openApp: $phone")
                    numberopenwhatsapp=phone
                }
            } while (phones.moveToNext())
        }
        if (numberopenwhatsapp != " "){
            openWhatsAppChat(this,numberopenwhatsapp)
        }else{
            openWhatsAppChat(this,phoneNumber)
        }



        if (phones != null) {
            phones.close()
        }


    }

     /**
      * Toggles the message at this position in or out of the selection, but only while action mode
      * is active. Membership uses ChatMessage equality. For example, selecting two messages sets
      * the title to "2" and hides the toolbar. Deselecting both sets an empty title and finishes
      * action mode, and onDestroyActionMode then resets the state.
      */
     fun toggleSelection(position: Int) {
        if (this@UnseenMessageDetailActivity.actionMode != null) {
            val message = messages!![position]
            if (selected.contains(message))
                selected.remove(message)
            else
                selected.add(message)
            if (selected.size > 0) {
                this@UnseenMessageDetailActivity.actionMode!!.title = "" + selected.size
                toolbar!!.setVisibility(View.GONE)
            }
             else {
                this@UnseenMessageDetailActivity.actionMode!!.title = ""
                this@UnseenMessageDetailActivity.actionMode!!.finish()
            }
            refreshAdapter()
        }
    }

    companion object {
        const val defaultType = 0
    }
    /**
     * Gives the adapter the same list instances, not copies, and redraws every row. It needs
     * adapter and messages to be non-null, or the !! throws.
     */
    fun refreshAdapter() {
        adapter!!.selectedItems = selected
        adapter!!.items = messages
        adapter!!.notifyDataSetChanged()
    }



    fun openWhatsAppChat(context: Context, number:String?) {
        val url = "https://api.whatsapp.com/send?phone=$number"
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // If no installed app handles the VIEW intent, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(i)
    }
}
