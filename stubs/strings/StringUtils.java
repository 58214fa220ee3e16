// Stand-in: Kotlin's StringsKt under a renamed name; endsWith, and lastIndexOf(text, part, 6) = lastIndexOf(part)
// (6 is the mask of the defaulted start index and ignoreCase).
package strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static int lastIndexOf(CharSequence text, String part, int defaults) {
        return StringsKt.lastIndexOf(text, part, StringsKt.getLastIndex(text), false);
    }
}
