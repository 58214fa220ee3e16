// Stand-in: a document-tree folder as the status loader reads it (shrunk name); a(context, treeUri) opens the folder
// the tree URI names, b() lists its entries. Hands on to androidx.documentfile.
package u0;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

public final class a_2 {
    private final DocumentFile folder;

    private a_2(DocumentFile folder) {
        this.folder = folder;
    }

    public static a_2 a(Context context, Uri treeUri) {
        return new a_2(DocumentFile.fromTreeUri(context, treeUri));
    }

    public d9.a_2[] b() {
        DocumentFile[] files = folder.listFiles();
        d9.a_2[] entries = new d9.a_2[files.length];
        for (int i = 0; i < files.length; i++) {
            entries[i] = new d9.a_2(files[i]);
        }
        return entries;
    }
}
