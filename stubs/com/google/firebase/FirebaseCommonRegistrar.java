// Stand-in: Firebase common's FirebaseCommonRegistrar, the two helpers of its installer-name component: a(context)
// gives the app's installer package name, b(value) makes a value safe for a user-agent (spaces and slashes to '_').
package com.google.firebase;

import android.content.Context;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? b(installer) : "";
    }

    public static String b(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
