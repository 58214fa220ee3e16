// Stand-in: Kotlin's ArraysKt under a shrunk name; h(array) is toList (a new ArrayList of the array's items).
package e;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class c_2 {
    private c_2() {
    }

    public static <T> ArrayList<T> h(T[] items) {
        return new ArrayList<>(ArraysKt.toList(items));
    }
}
