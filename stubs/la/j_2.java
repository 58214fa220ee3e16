// Stand-in: Kotlin's StringsKt under its shrunk name: l = endsWith, r(text, part, 6) = lastIndexOf(part)
// (6 is the mask of the defaulted start index and ignoreCase).
package la;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    public static boolean l(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static int r(CharSequence text, String part, int defaults) {
        return StringsKt.lastIndexOf(text, part, StringsKt.getLastIndex(text), false);
    }
}
