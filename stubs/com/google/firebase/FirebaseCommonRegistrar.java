// Stand-in: Firebase common's FirebaseCommonRegistrar, the two helpers of its installer-name component:
// installerName(context) (the component's lambda) gives the app's installer package name, safeValue(value) makes a
// value safe for a user-agent (spaces and slashes to '_').
package com.google.firebase;

import android.content.Context;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String installerName(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? safeValue(installer) : "";
    }

    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
