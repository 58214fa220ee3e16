// Stand-in: Kotlin's ArraysKt under a renamed name; parse(array) is toList (a new ArrayList of the array's items).
package parsing;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class ResultParser {
    private ResultParser() {
    }

    public static <T> ArrayList<T> parse(T[] items) {
        return new ArrayList<>(ArraysKt.toList(items));
    }
}
