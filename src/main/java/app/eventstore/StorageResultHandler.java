/*
 * Plays one of two roles, chosen by what owner is. As a cursor function, owner is an
 * EventDatabase, and each row (count, transport name) is recorded as dropped for MESSAGE_TOO_OLD;
 * OldEventDeleter uses it this way before deleting old events. As an activity result callback,
 * owner is a PermissionScopeStorageActivity, and a successful pick gets persistent read access and
 * is saved under B_WHATSAPP_D_PATH. Unlike MainResultObserver, no further screen is started.
 */
package app.eventstore;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.metrics.DroppedEvent;

import com.syrito.unssenwhatsappstatus.Permission.PermissionScopeStorageActivity;

import java.util.Objects;

public final class StorageResultHandler implements EventDatabase.Function, ActivityResultCallback {
    public final Object owner;

    public StorageResultHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.owner;
        Cursor cursor = (Cursor) obj;
        // A null owner fails here with NullPointerException before any row is read.
        Objects.requireNonNull(eventDatabase);
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String transportName = cursor.getString(1);
            // Each group row becomes one call, e.g. (12, "x") records a count of 12 for transport
            // x.
            eventDatabase.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, transportName);
        }
        return null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast fails when this instance was built around an EventDatabase.
        Context context = (PermissionScopeStorageActivity) this.owner;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // Only RESULT_OK persists read access and stores the URI under its own key.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // The grant lasts beyond this process, so the saved URI stays readable on later
            // launches.
            context.getContentResolver().takePersistableUriPermission(intent != null ? intent.getData() : null, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // This key is separate from the one MainResultObserver writes, so the two picked paths
            // do not overwrite each other.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("B_WHATSAPP_D_PATH", intent.getData().toString()).apply();
            // the comparison result is not used
            Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(context).getString("B_WHATSAPP_D_PATH", ""), "");
        }
    }
}
