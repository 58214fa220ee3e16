/*
 * Video status viewer: it reads the URI text from the intent and plays it in a VideoView with a
 * MediaController for pause and seek. The back, save and WhatsApp share buttons get listeners that
 * hold this activity, and save paths follow SaveImageOpen's package-level saveFileOf.
 */
package com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import app.menu.listeners.SaveImageClickListener;
import app.menu.listeners.ShareOrRateListener;
import app.ui.listeners.DeleteOrFinishListener;

import java.io.File;

/**
 * Plays one video status (its URI text comes as the "keybitmap" extra). Its buttons save it into the app's
 * "Unseen Status Saver" folder (saveFolderPath, getSaveFile), share it to WhatsApp / WhatsApp Business, and go back.
 */
public class SaveVideoOpen extends AppCompatActivity {

    /** The played status: the URI text the status list passed. */
    public String Vidname;
    /** The folder saves go to; the save button sets it. */
    public String saveFolderPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_video_open);
        Vidname = getIntent().getStringExtra("keybitmap");
        VideoView videoView = findViewById(R.id.videoView);
        MediaController controller = new MediaController(this);
        // Anchoring places the controller's bar over the video view; setMediaController then links
        // it to playback.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(String.valueOf(Vidname)));
        // start() may come before the video is prepared; VideoView keeps the request and plays
        // once loading finishes.
        videoView.start();
        findViewById(R.id.back).setOnClickListener(new DeleteOrFinishListener(this, 1));
        findViewById(R.id.save).setOnClickListener(new SaveImageClickListener(this, 1));
        findViewById(R.id.whatsappShare).setOnClickListener(new ShareOrRateListener(this, 1));
    }

    /** The file a save of uri writes: the status's file name in saveFolderPath. */
    public File getSaveFile(Uri uri) {
        // Same null rules as SaveImageOpen: an unset saveFolderPath or a URI without a path
        // segment gives null.
        return SaveImageOpen.saveFileOf(saveFolderPath, uri);
    }
}
