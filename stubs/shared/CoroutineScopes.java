// Stand-in: kotlinx.coroutines' CoroutineScopeKt under a renamed name; create(context) is CoroutineScope(context).
package shared;

import kotlin.coroutines.CoroutineContext;

import ma.u_2;

public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static u_2 create(CoroutineContext context) {
        return new u_2(context);
    }
}
