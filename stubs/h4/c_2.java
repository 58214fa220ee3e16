// Stand-in: Kotlin's ResultKt under its shrunk name: c(result) is throwOnFailure.
package h4;

import kotlin.ResultKt;

public final class c_2 {
    private c_2() {
    }

    public static void c(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
