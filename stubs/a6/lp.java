// Stand-in: the shrunk name under which the app calls Kotlin's null and equality checks; hands on to
// kotlin.jvm.internal.Intrinsics.
package a6;

import kotlin.jvm.internal.Intrinsics;

public final class lp {
    private lp() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }
}
