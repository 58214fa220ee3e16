package app.ads;

import v4.a_2;
import v4.b_2;

public final class NoOpInitListener implements b_2 {
    /**
     * A single shared instance; the listener ignores the status it receives.
     */
    public static final NoOpInitListener INSTANCE = new NoOpInitListener();

    @Override
    public final void a(a_2 initializationStatus) {
        // No operation
    }
}
