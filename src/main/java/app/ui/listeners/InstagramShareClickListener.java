/*
 * Handles a click in one of three ways, chosen by kind. Kind 0 launches an external app by its
 * package name from the detail screen. Kind 1 calls the main menu's runMenuAction with the menu
 * activity itself. Any other kind shares the image viewer's current image through a system
 * chooser. The owner must match the activity type that the chosen branch casts to.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;
import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveImageOpen;

import java.io.File;
import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

public final class InstagramShareClickListener implements View.OnClickListener {
    /**
     * 0 means launch, 1 means menu action, and any other value means share the image.
     */
    public final int kind;
    public final AppCompatActivity owner;

    public InstagramShareClickListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                UnseenMessageDetailActivity detailActivity = (UnseenMessageDetailActivity) owner;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                try {
                    // An uninstalled package gives a null launch intent, which makes startActivity
                    // throw. The catch prints it, so the click has no visible effect.
                    detailActivity.startActivity(detailActivity.getPackageManager().getLaunchIntentForPackage("com.instagram.android"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                AppMainMenuActivity menuActivity = (AppMainMenuActivity) owner;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                menuActivity.runMenuAction(menuActivity);
                break;
            }
            default: {
                SaveImageOpen imageActivity = (SaveImageOpen) owner;
                Intrinsics.checkNotNullParameter(imageActivity, "this$0");
                Context applicationContext = imageActivity.getApplicationContext();
                // Throws right away if there is no application context, before any uri is built.
                Objects.requireNonNull(applicationContext);
                // This file is built from the path part of imagePath even for content uris, but
                // only the FileProvider branch uses it.
                File returnFile = new File(Uri.parse(imageActivity.imagePath).getPath());
                // A path starting with "content:" is shared as it is. Any other path is wrapped by
                // FileProvider under the authority made of the package name plus ".provider".
                // getUriForFile throws when the file lies outside the paths the provider is
                // configured for.
                Uri U = imageActivity.imagePath.startsWith("content:") ? Uri.parse(imageActivity.imagePath) : FileProvider.getUriForFile(applicationContext, applicationContext.getPackageName() + ".provider", returnFile);
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.setFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.intent.extra.STREAM", U);
                    // The chooser lets the user pick any app that accepts an image send. An
                    // ActivityNotFoundException is printed and the click ends.
                    imageActivity.startActivity(Intent.createChooser(intent, "Share image using"));
                } catch (ActivityNotFoundException e2) {
                    e2.printStackTrace();
                }
                break;
            }
        }
    }
}
