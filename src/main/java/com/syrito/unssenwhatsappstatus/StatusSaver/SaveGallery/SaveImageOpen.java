/*
 * Image status viewer: it reads the URI text from the intent, has Glide load it into the image
 * view, and gives the back, save, WhatsApp share and share buttons listeners that hold this
 * activity. The package-level saveFileOf holds the save-name rule and is also used by
 * SaveVideoOpen.
 */
package com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.io.File;

import app.ui.listeners.AppLauncherClickListener;
import app.ui.listeners.InstagramShareClickListener;
import app.ui.listeners.TelegramSaveClickListener;
import app.ui.listeners.WhatsAppShareClickListener;

/**
 * Shows one image status (its URI text comes as the "keybitmap" extra). Its buttons save it into the app's
 * "Unseen Status Saver" folder (saveFolderPath, getSaveFile), share it to WhatsApp / WhatsApp Business, share it,
 * and go back.
 */
public class SaveImageOpen extends AppCompatActivity {
    /** The shown status: the URI text the status list passed. */
    public String imagePath;
    /** The folder saves go to; the save button sets it. */
    public String saveFolderPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image_open);
        imagePath = getIntent().getStringExtra("keybitmap");
        ImageView imageView = findViewById(R.id.imageView);
        // String.valueOf turns a missing extra into the text "null", so Uri.parse never receives
        // null. Glide loads asynchronously and fills the view once the image is decoded.
        Glide.with(this).load(Uri.parse(String.valueOf(imagePath))).into(imageView);
        findViewById(R.id.back).setOnClickListener(new AppLauncherClickListener(this, 2));
        findViewById(R.id.save).setOnClickListener(new TelegramSaveClickListener(this, 1));
        findViewById(R.id.whatsappShare).setOnClickListener(new WhatsAppShareClickListener(this, 1));
        findViewById(R.id.share).setOnClickListener(new InstagramShareClickListener(this, 2));
    }

    /** The file a save of uri writes: the status's file name in saveFolderPath. */
    public File getSaveFile(Uri uri) {
        return saveFileOf(saveFolderPath, uri);
    }

    /**
     * Returns null when the folder is unset or the URI has no path segment, so callers must check
     * before writing. A segment without '/' is used whole, because lastIndexOf gives -1 and
     * substring starts at 0: "a.jpg" in folder "/x" gives "/x/a.jpg".
     */
    static File saveFileOf(String folder, Uri uri) {
        String segment = uri.getLastPathSegment();
        if (folder == null || segment == null) {
            return null;
        }
        // a tree document's segment is the document id ("primary:…/.Statuses/a.jpg"): the name is its last part
        return new File(folder, segment.substring(segment.lastIndexOf('/') + 1));
    }
}
