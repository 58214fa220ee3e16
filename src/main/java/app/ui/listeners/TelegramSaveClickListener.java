/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 launches an external app by its
 * package name from the detail screen. Every other kind copies the image behind SaveImageOpen's
 * imagePath into a folder under the app's external files directory. It shows a toast for a fresh
 * save or for a file that already exists. The owner must match the activity that the chosen branch
 * casts to.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.syrito.unssenwhatsappstatus.BlueTick.MessageDetailActivity.UnseenMessageDetailActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveImageOpen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.appcompat.app.AppCompatActivity;

public final class TelegramSaveClickListener implements View.OnClickListener {
    /**
     * 0 means launch, and any other value means save the current image.
     */
    public final int kind;
    public final AppCompatActivity owner;

    public TelegramSaveClickListener(AppCompatActivity owner, int kind) {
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
                    // An uninstalled package yields a null launch intent, so startActivity throws.
                    // The catch only prints it.
                    detailActivity.startActivity(detailActivity.getPackageManager().getLaunchIntentForPackage("org.telegram.messenger"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                SaveImageOpen imageActivity = (SaveImageOpen) owner;
                Intrinsics.checkNotNullParameter(imageActivity, "this$0");
                String str = imageActivity.imagePath;
                // A null imagePath ends the click with nothing saved and no toast.
                if (!(str == null)) {
                    Uri dataUri = Uri.parse(str);
                    Intrinsics.checkNotNullExpressionValue(dataUri, "parse(uriString ?: return@OnClickListener)");
                    StringBuilder s = new StringBuilder();
                    File t = imageActivity.getExternalFilesDir(null);
                    // Built from the external files dir plus the folder name. getExternalFilesDir
                    // can return null when storage is unavailable; the path is then null and the
                    // check below skips the save.
                    imageActivity.saveFolderPath = t != null ? s.append(t.getAbsolutePath()).append("/Unseen Status Saver/").toString() : null;
                    String folderPath = imageActivity.saveFolderPath;
                    // saveFolderPath is stored on the activity before this check, so it is also
                    // null there when external storage is unavailable.
                    if (!(folderPath == null)) {
                        File folder = new File(folderPath);
                        if (!folder.exists()) {
                            // mkdirs also creates any missing parent folders. Its return value is
                            // not checked.
                            folder.mkdirs();
                        }
                        try {
                            ContentResolver contentResolver = imageActivity.getContentResolver();
                            // A null resolver or a null stream fails checkNotNull, and the catch
                            // below handles it.
                            InputStream inputStream = contentResolver != null ? contentResolver.openInputStream(dataUri) : null;
                            Intrinsics.checkNotNull(inputStream);
                            // getSaveFile decides the target for this uri. Only whether that file
                            // already exists decides between saving and "Already Saved".
                            File file = imageActivity.getSaveFile(dataUri);
                            Intrinsics.checkNotNull(file);
                            if (!file.exists()) {
                                OutputStream fileOutputStream = new FileOutputStream(file);
                                // The copy runs in 1024-byte chunks. For a 2500-byte image, read
                                // returns 1024, 1024, 452, then -1, which ends the loop. A read of
                                // 0 also stops it.
                                byte[] buffer = new byte[1024];
                                int read;
                                while ((read = inputStream.read(buffer)) > 0) {
                                    fileOutputStream.write(buffer, 0, read);
                                }
                                // The success toast is shown before both streams are closed.
                                Toast.makeText(imageActivity, "Save Image Successfully", Toast.LENGTH_SHORT).show();
                                fileOutputStream.close();
                                inputStream.close();
                            } else {
                                // The existing file is left untouched, and only the input stream
                                // is opened and closed.
                                inputStream.close();
                                Toast.makeText(imageActivity, "Already Saved", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                break;
            }
        }
    }
}
