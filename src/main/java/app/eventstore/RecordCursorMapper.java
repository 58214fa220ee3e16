/*
 * Plays two roles. As a cursor function, it turns each row into an EventContext, using column 1 as
 * the name, column 2 as a priority code and column 3 as optional Base64 extras. As a version
 * extractor, it returns the app's installer package name passed through
 * FirebaseCommonRegistrar.safeValue, or an empty string. The two shared instances are stateless
 * and behave identically.
 */
package app.eventstore;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

import app.payload.DeliveryPriority;
import app.platform.VersionComponent;
import app.priority.PriorityCodes;
import app.transport.EventContext;
import app.transport.EventContextImpl;

import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;

public final class RecordCursorMapper implements EventDatabase.Function, VersionComponent.Extractor {
    public static final RecordCursorMapper CONTEXT_READER = new RecordCursorMapper();
    public static final RecordCursorMapper INSTALLER_NAME = new RecordCursorMapper();

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            EventContext.Builder builder = EventContext.builder();
            builder.setName(cursor.getString(1));
            // Priority is stored as an integer code and mapped back through PriorityCodes.
            DeliveryPriority priority = PriorityCodes.fromCode(cursor.getInt(2));
            // Priority and extras are set through fields of the concrete builder, so the cast
            // fails if builder() returns another type.
            EventContextImpl.Builder contextBuilder = (EventContextImpl.Builder) builder;
            contextBuilder.priority = priority;
            String string = cursor.getString(3);
            // A null column means no extras; flag 0 is Base64.DEFAULT decoding.
            contextBuilder.extras = string == null ? null : Base64.decode(string, 0);
            arrayList.add(contextBuilder.build());
        }
        return arrayList;
    }

    @Override
    public final String getInstallerName(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name becomes the empty string without going through safeValue.
        return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
    }
}
