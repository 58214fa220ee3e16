// Stand-in: Kotlin's string-template builder under a renamed name; of(text) is a StringBuilder that starts with text.
package shared;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
