// Stand-in: Kotlin's ResultKt under a renamed name; throwOnFailure.
package results;

import kotlin.ResultKt;

public final class ResultHolder {
    private ResultHolder() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
