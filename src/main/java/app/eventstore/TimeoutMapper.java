/*
 * Turns a lock-acquisition failure into a SyncException that keeps the original cause, and
 * supplies the installer name through FirebaseCommonRegistrar.
 */
package app.eventstore;

import android.content.Context;

import app.platform.VersionComponent;
import app.sync.SyncException;

import com.google.firebase.FirebaseCommonRegistrar;

public final class TimeoutMapper implements EventDatabase.Function, VersionComponent.Extractor {
    public static final TimeoutMapper INSTANCE = new TimeoutMapper();

    @Override
    public final Object apply(Object obj) {
        Throwable cause = (Throwable) obj;
        // This always throws, so apply never returns normally; the cause stays attached for stack
        // traces.
        throw new SyncException("Timed out while trying to acquire the lock.", cause);
    }

    @Override
    public final String getInstallerName(Object obj) {
        return FirebaseCommonRegistrar.installerName((Context) obj);
    }
}
