// Stand-in: one entry of a document-tree folder (shrunk name); a() is its URI, b.a() its display name, read when
// asked. Hands on to androidx.documentfile.
package d9;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

public final class a_2 {
    public final Name b;
    private final DocumentFile file;

    public a_2(DocumentFile file) {
        this.file = file;
        this.b = new Name(file);
    }

    public Uri a() {
        return file.getUri();
    }

    public static final class Name {
        private final DocumentFile file;

        Name(DocumentFile file) {
            this.file = file;
        }

        public Object a() {
            return file.getName();
        }
    }
}
