// Stand-in: a document-tree folder under a renamed name; list(context, treeUri) opens the folder the tree URI names,
// resolve() lists its entries. Hands on to androidx.documentfile.
package documents;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import media.MediaIndexEntry;

public final class DocumentFiles {
    private final DocumentFile folder;

    private DocumentFiles(DocumentFile folder) {
        this.folder = folder;
    }

    public static DocumentFiles list(Context context, Uri treeUri) {
        return new DocumentFiles(DocumentFile.fromTreeUri(context, treeUri));
    }

    public MediaIndexEntry[] resolve() {
        DocumentFile[] files = folder.listFiles();
        MediaIndexEntry[] entries = new MediaIndexEntry[files.length];
        for (int i = 0; i < files.length; i++) {
            entries[i] = new MediaIndexEntry(files[i]);
        }
        return entries;
    }
}
