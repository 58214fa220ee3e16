// Stand-in: kotlinx.coroutines' CoroutineScopeKt under its shrunk name: k(context) is CoroutineScope(context).
package a6;

import kotlin.coroutines.CoroutineContext;

import ma.u_2;

public final class b_2 {
    private b_2() {
    }

    public static u_2 k(CoroutineContext context) {
        return new u_2(context);
    }
}
