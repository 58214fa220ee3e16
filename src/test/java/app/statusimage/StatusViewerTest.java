/*
 * Checks the image and video viewer activities, which take the status to show from the "keybitmap"
 * extra. The image test serves a real JPEG through StatusSaverTest's documents provider at a tree
 * document URI; the video test uses a plain file: URI. Both tests save twice, share through a
 * chooser, share to a target package and finish on back.
 */
package app.statusimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveImageOpen;
import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveVideoOpen;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusViewerTest {
    /**
     * A tree document URI whose percent-encoded document id ends with the statuses folder and a
     * trailing slash. Appending a file name gives that file's id as StorageDocuments maps it.
     */
    private static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses%2F";

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private static <T extends Activity> T open(Class<T> viewer, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewer).putExtra("keybitmap", status);
        return Robolectric.buildActivity(viewer, intent).setup().get();
    }

    /**
     * Registers a bare PackageInfo for each name so the viewers find those packages installed.
     */
    private static void install(String... packages) {
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** The intent the chooser started last offers. */
    private static Intent shared(Activity activity) {
        // Pops the next started activity, checks that it is a chooser, and returns the intent
        // wrapped inside it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void imageViewerDrawsSavesOnceSharesAndGoesBack() throws Exception {
        StatusSaverTest.installDocumentsProvider(storage.getRoot());
        File folder = StatusSaverTest.statusFiles(new File(storage.getRoot(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 4 by 4 JPEG gives the viewer something decodable, and its bytes are later
        // compared with the saved copy.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(new File(folder, "a.jpg").toPath(), jpeg.toByteArray());
        SaveImageOpen viewer = open(SaveImageOpen.class, TREE + "a.jpg");
        ImageView image = viewer.findViewById(R.id.imageView);
        // The image loads asynchronously, so this polls up to 300 times at 10 ms intervals until a
        // drawable appears.
        for (int i = 0; i < 300 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);

        viewer.findViewById(R.id.save).performClick();
        // Saving copies the bytes unchanged into a fixed folder under getExternalFilesDir(null).
        File saved = new File(viewer.getExternalFilesDir(null), "Unseen Status Saver/a.jpg");
        assertArrayEquals(jpeg.toByteArray(), Files.readAllBytes(saved.toPath()));
        assertEquals("Save Image Successfully", ShadowToast.getTextOfLatestToast());
        // A second save finds the file already there and only shows a toast.
        viewer.findViewById(R.id.save).performClick();
        assertEquals("Already Saved", ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.share).performClick();
        // Plain sharing passes the document URI through unchanged.
        assertEquals(Uri.parse(TREE + "a.jpg"), shared(viewer).getParcelableExtra(Intent.EXTRA_STREAM));

        // With both packages installed, a choice dialog appears, and its whatsappb button targets
        // the second package.
        install("com.whatsapp", "com.whatsapp.w4b");
        viewer.findViewById(R.id.whatsappShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.whatsappb).performClick();
        assertEquals("com.whatsapp.w4b", shared(viewer).getPackage());

        viewer.findViewById(R.id.back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void videoViewerSavesSharesToTheOneWhatsAppAndGoesBack() throws Exception {
        File folder = StatusSaverTest.statusFiles(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"));
        File video = new File(folder, "b.mp4");
        // Two bytes are enough because only copying is checked, not playback.
        Files.write(video.toPath(), new byte[] {4, 5});
        install("com.whatsapp");
        SaveVideoOpen viewer = open(SaveVideoOpen.class, Uri.fromFile(video).toString());

        viewer.findViewById(R.id.save).performClick();
        assertArrayEquals(new byte[] {4, 5}, Files.readAllBytes(new File(viewer.getExternalFilesDir(null), "Unseen Status Saver/b.mp4").toPath()));
        viewer.findViewById(R.id.save).performClick();
        assertEquals("Already Saved", ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.whatsappShare).performClick();
        Intent intent = shared(viewer);
        assertEquals("com.whatsapp", intent.getPackage());
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // For the file: status, the shared stream is a content URI under the app's package name
        // plus ".provider". With only one package installed, no choice dialog is shown.
        assertEquals(viewer.getPackageName() + ".provider", stream.getAuthority());
        assertFalse(ShadowDialog.getShownDialogs().size() > 0);

        viewer.findViewById(R.id.back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
