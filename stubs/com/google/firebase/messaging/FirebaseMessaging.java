// Stand-in: Firebase messaging's FirebaseMessaging; g is its auto-init setting, whose b() tells whether it is on.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public final AutoInit g;

    public FirebaseMessaging(boolean autoInitEnabled) {
        this.g = new AutoInit(autoInitEnabled);
    }

    public static final class AutoInit {
        private boolean enabled;

        AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        public synchronized boolean b() {
            return enabled;
        }
    }
}
