/*
 * Drives the status saver screen end to end under Robolectric. For the tree-permission path,
 * StorageDocuments serves a temporary folder as documents under the external-storage authority.
 * The legacy tests set SDK_INT to 29 and write real files under Environment's external storage
 * directory. Each test creates status files and opens StatusSaverMainActivity, then waits for both
 * the image and video tabs to finish loading. It then counts list items and taps them to inspect
 * the viewer intent, or checks the empty-state views. installDocumentsProvider and statusFiles are
 * static so StatusViewerTest can reuse them.
 */
package app.statusimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrito.unssenwhatsappstatus.Permission.PermissionScopeStorageActivity;
import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveImageOpen;
import com.syrito.unssenwhatsappstatus.StatusSaver.SaveGallery.SaveVideoOpen;
import com.syrito.unssenwhatsappstatus.StatusSaver.StatusSaverMainActivity;
import com.unseenonline.whatsremoved.statussaver.recoverdeletedmessage.R;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Path of the statuses folder below the storage root.
     */
    private static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Stands in for the device's external-storage documents provider (Robolectric's resolver can't query a
     * DocumentsProvider): document "primary:x" is the file storage/x; ".../children" lists a folder.
     */
    public static class StorageDocuments extends ContentProvider {
        /**
         * Static because Robolectric builds the provider from its class; installDocumentsProvider
         * sets it before each use.
         */
        static File root;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String documentId = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            // A "children" URI yields one row per file in that folder. Any other URI yields a
            // single row for the document itself, with null meaning there is no child name.
            String[] names = "children".equals(uri.getLastPathSegment()) ? file(documentId).list() : new String[] {null};
            for (String name : names) {
                // The trailing slash is trimmed before appending, so "primary:.../.Statuses/" plus
                // "a.jpg" gives "primary:.../.Statuses/a.jpg".
                String id = name == null ? documentId : documentId.replaceAll("/$", "") + "/" + name;
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (String column : projection) {
                    // Every requested column except the display name, including the document-id
                    // column, is filled with the id.
                    row.add(column, DocumentsContract.Document.COLUMN_DISPLAY_NAME.equals(column) ? file(id).getName() : id);
                }
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        private static File file(String documentId) {
            // Document ids must begin with "primary:", and the rest is a path below root, so
            // "primary:Android/media" maps to root/Android/media.
            return new File(root, documentId.substring("primary:".length()));
        }
    }

    void installDocumentsProvider() {
        installDocumentsProvider(storage.getRoot());
    }

    static void installDocumentsProvider(File root) {
        Context context = RuntimeEnvironment.getApplication();
        StorageDocuments.root = root;
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        info.name = StorageDocuments.class.getName();
        info.packageName = context.getPackageName();
        // create(info) attaches the provider under the external-storage authority. The
        // package-manager entry and the PROVIDER_INTERFACE filter also make it discoverable as a
        // documents provider.
        Robolectric.buildContentProvider(StorageDocuments.class).create(info);
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        shadowOf(context.getPackageManager()).addIntentFilterForProvider(new ComponentName(info.packageName, info.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    static File statusFiles(File folder, String... names) throws IOException {
        // mkdirs returns false when the folder already exists, so an existing directory is
        // accepted. createNewFile must succeed, so each name must be new.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        for (String name : names) {
            assertTrue(new File(folder, name).createNewFile());
        }
        return folder;
    }

    /** Opens the status saver and waits until both tabs' loads have updated their views. */
    private static StatusSaverMainActivity openSaver() throws InterruptedException {
        StatusSaverMainActivity activity = Robolectric.buildActivity(StatusSaverMainActivity.class).setup().get();
        // Polls up to 300 times, about three seconds with the 10 ms sleeps. Idling runs work
        // posted to the main looper, and sleeping gives work on other threads time to finish.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (tab(activity, StatusImageFragment.class) != null && tab(activity, StatusVideoFragment.class) != null
                    && loaded(tab(activity, StatusImageFragment.class)) && loaded(tab(activity, StatusVideoFragment.class))) {
                // One more pause and idle after both tabs hide their loading views lets their last
                // posted updates land.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                return activity;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the status tabs did not load");
    }

    private static Fragment tab(StatusSaverMainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static boolean loaded(Fragment tab) {
        // A tab counts as loaded once its loading view is GONE.
        return tab.getView() != null && tab.getView().findViewById(R.id.loading).getVisibility() == View.GONE;
    }

    private static RecyclerView list(StatusSaverMainActivity activity, Class<? extends Fragment> type) {
        RecyclerView list = tab(activity, type).getView().findViewById(R.id.recyclerView);
        // Measuring and laying out at 480 by 800 makes the RecyclerView create its item views,
        // which findViewHolderForAdapterPosition needs in order to return a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void grantedTreeTabsListTheirStatusesAndATapOpensTheViewer() throws Exception {
        installDocumentsProvider();
        // Expected split: a.jpg and b.jpeg are images, c.mp4 is the one video, and notes.txt is
        // neither.
        statusFiles(new File(storage.getRoot(), STATUSES), "a.jpg", "b.jpeg", "c.mp4", "notes.txt");
        // the user takes the folder the app's own picker opens at
        PermissionScopeStorageActivity scope = Robolectric.buildActivity(PermissionScopeStorageActivity.class).setup().get();
        // Clicking next starts the picker for a result. Its initial URI is turned into a tree URI
        // for that same document and returned as the user's grant.
        scope.binding.nextText.performClick();
        Intent picker = shadowOf(scope).getNextStartedActivityForResult().intent;
        Uri opened = picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        Uri granted = DocumentsContract.buildTreeDocumentUri(opened.getAuthority(), DocumentsContract.getDocumentId(opened));
        shadowOf(scope).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(granted));
        StatusSaverMainActivity activity = openSaver();

        RecyclerView images = list(activity, StatusImageFragment.class);
        assertEquals(2, images.getAdapter().getItemCount());
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveImageOpen.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets a document URI under the granted tree in its "keybitmap" extra.
        assertTrue(viewer.getStringExtra("keybitmap").startsWith(granted + "/document/"));

        RecyclerView videos = list(activity, StatusVideoFragment.class);
        assertEquals(1, videos.getAdapter().getItemCount());
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveVideoOpen.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("keybitmap").startsWith(granted + "/document/"));
        assertTrue(viewer.getStringExtra("keybitmap").endsWith("c.mp4"));
    }

    @Test
    public void emptyOrUnlistableStatusesFolderShowsTheMessageAndEmptyView() throws Exception {
        installDocumentsProvider();
        // The statuses folder exists but holds no files.
        statusFiles(new File(storage.getRoot(), STATUSES));
        assertEmptyState(openSaver());

        int sdk = Build.VERSION.SDK_INT;
        // Setting SDK_INT to 29 sends the app down its legacy file path. The finally block
        // restores it because the static field outlives the test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            // the legacy path is there but is no folder, so listing it fails
            File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
            assertTrue(statuses.getParentFile().mkdirs());
            assertTrue(statuses.createNewFile());
            assertEmptyState(openSaver());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private static void assertEmptyState(StatusSaverMainActivity activity) {
        for (Class<? extends Fragment> type : java.util.Arrays.asList(StatusImageFragment.class, StatusVideoFragment.class)) {
            View view = tab(activity, type).getView();
            TextView message = view.findViewById(R.id.messageText);
            assertEquals(View.VISIBLE, message.getVisibility());
            // Both tabs, the video tab included, show the same no-status message.
            assertEquals(activity.getString(R.string.no_downloaded_status_image_found), message.getText().toString());
            assertEquals(View.VISIBLE, view.findViewById(R.id.emptyState).getVisibility());
            assertEquals(View.GONE, view.findViewById(R.id.recyclerView).getVisibility());
        }
    }

    @Test
    public void legacyFolderListsJpgImagesAndMp4Videos() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            // Only a.jpg and b.mp4 should be listed; c.txt is ignored.
            statusFiles(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"), "a.jpg", "b.mp4", "c.txt");
            StatusSaverMainActivity activity = openSaver();

            assertEquals(1, list(activity, StatusImageFragment.class).getAdapter().getItemCount());
            RecyclerView videos = list(activity, StatusVideoFragment.class);
            assertEquals(1, videos.getAdapter().getItemCount());
            videos.findViewHolderForAdapterPosition(0).itemView.performClick();
            String played = shadowOf(activity).getNextStartedActivity().getStringExtra("keybitmap");
            // On this path the viewer gets a file: URI; played is passed as the failure message.
            assertTrue(played, played.startsWith("file:") && played.endsWith("/WhatsApp/Media/.Statuses/b.mp4"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
