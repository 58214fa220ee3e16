// Stand-in: the shrunk helper the app builds its log messages with; c starts a StringBuilder with the text.
package a6;

public final class b1_2 {
    private b1_2() {
    }

    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
