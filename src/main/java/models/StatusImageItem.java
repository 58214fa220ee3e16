/*
 * Holds one status entry's URI and file name, both final and set once in the constructor.
 */
package models;

import android.net.Uri;

/**
 * One status file of the statuses folder: its URI and its file name.
 */
public final class StatusImageItem {
    public final Uri uri;
    public final String name;

    public StatusImageItem(Uri uri, String name) {
        this.uri = uri;
        this.name = name;
    }
}
