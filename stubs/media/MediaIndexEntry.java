// Stand-in: one entry of a document-tree folder under a renamed name; getUri() is its URI, nameHolder.get() its
// display name, read when asked. Hands on to androidx.documentfile.
package media;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

public final class MediaIndexEntry {
    public final NameHolder nameHolder;
    private final DocumentFile file;

    public MediaIndexEntry(DocumentFile file) {
        this.file = file;
        this.nameHolder = new NameHolder(file);
    }

    public Uri getUri() {
        return file.getUri();
    }

    public static final class NameHolder {
        private final DocumentFile file;

        NameHolder(DocumentFile file) {
            this.file = file;
        }

        public Object get() {
            return file.getName();
        }
    }
}
