// Stand-in: kotlinx.coroutines' CoroutineScope under its shrunk name; its context is the one
// CoroutineScopeKt.CoroutineScope(context) builds (the context plus a Job).
package ma;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class u_2 implements CoroutineScope {
    private final CoroutineContext context;

    public u_2(CoroutineContext context) {
        this.context = CoroutineScopeKt.CoroutineScope(context).getCoroutineContext();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
