/*
 * Click handler with two uses, picked by kind. With 0, host is the main menu activity and its rate
 * dialog is dismissed. With any other value, host is SaveVideoOpen, and the media at its Vidname
 * URI is copied into an "Unseen Status Saver" folder under the app's external files directory. A
 * toast reports whether the file was saved or was already there.
 */
package app.menu.listeners;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.syrito.unssenwhatsappstatus.MainActivities.AppMainMenuActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveVideoOpen;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class SaveImageClickListener implements View.OnClickListener
{
    public final int kind;
    public final AppCompatActivity host;

    public SaveImageClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AppMainMenuActivity activity = (AppMainMenuActivity) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppCompatDialog rateDialog = activity.rateDialog;
                if (rateDialog != null) {
                    rateDialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                SaveVideoOpen activity = (SaveVideoOpen) host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri uri = Uri.parse(activity.Vidname);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(Vidname)");
                StringBuilder sb = new StringBuilder();
                File externalFilesDir = activity.getExternalFilesDir(null);
                // getExternalFilesDir(null) returns null when shared storage is unavailable; the
                // path is then null and the click does nothing. For example, a dir of
                // /storage/emulated/0/Android/data/pkg/files gives ".../files/Unseen Status
                // Saver/". The result replaces any earlier saveFolderPath on the activity.
                activity.saveFolderPath = externalFilesDir != null ? sb.append(externalFilesDir.getAbsolutePath()).append("/Unseen Status Saver/").toString() : null;
                String folderPath = activity.saveFolderPath;
                if (folderPath == null) {
                    return;
                }
                File file = new File(folderPath);
                if (!file.exists()) {
                    // Missing parent folders are created too. If creation fails, the
                    // FileOutputStream below throws and the catch logs it.
                    file.mkdirs();
                }
                try {
                    ContentResolver contentResolver = activity.getContentResolver();
                    InputStream input = (contentResolver != null ? contentResolver.openInputStream(uri) : null);
                    // A null resolver or stream makes checkNotNull throw NullPointerException,
                    // which the catch below logs.
                    Intrinsics.checkNotNull(input);
                    // getSaveFile() maps the URI to a destination file; if that file already
                    // exists, the copy is skipped and "Already Saved" is shown.
                    File target = activity.getSaveFile(uri);
                    Intrinsics.checkNotNull(target);
                    if (!target.exists()) {
                        OutputStream fileOutputStream = new FileOutputStream(target);
                        byte[] buffer = new byte[1024];
                        // Copies in 1024-byte chunks until read() returns 0 or less (-1 marks end
                        // of stream). For example, a 2500-byte source takes writes of 1024, 1024
                        // and 452 bytes.
                        while (true) {
                            int read = input.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        Toast.makeText(activity, "Save Image Successfully", Toast.LENGTH_SHORT).show();
                        fileOutputStream.close();
                        input.close();
                        return;
                    }
                    input.close();
                    Toast.makeText(activity, "Already Saved", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
