package runtime;

/** Stands in for the shrunk string-builder helper the compiler emitted: a builder that starts with the given text. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
