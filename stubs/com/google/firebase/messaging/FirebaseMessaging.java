// Stand-in: Firebase messaging's FirebaseMessaging; autoInit is its auto-init setting, whose isEnabled() tells
// whether it is on.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public final AutoInit autoInit;

    public FirebaseMessaging(boolean autoInitEnabled) {
        this.autoInit = new AutoInit(autoInitEnabled);
    }

    public static final class AutoInit {
        private boolean enabled;

        AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        public synchronized boolean isEnabled() {
            return enabled;
        }
    }
}
