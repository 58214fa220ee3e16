package app.messaging;

/** The shared defaults of the messaging steps. */
public final class MessagingDefaults {
    public static final MessagingDefaults INSTANCE = new MessagingDefaults();

    private MessagingDefaults() {
    }
}
