package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Stands in for Firebase's FirebaseCommonRegistrar, whose version extractors the event store
 * calls by shrunk names: a() the app's target SDK as text, b() a value made safe for a version
 * string (spaces and slashes become underscores).
 */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    public static String b(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
