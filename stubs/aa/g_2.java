// Stand-in: Kotlin's SuspendLambda under its shrunk name: i = invokeSuspend, c = create. A block that never
// suspends: resuming it runs its body.
package aa;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import y9.d_2;

public abstract class g_2 implements d_2<Object> {
    protected g_2(d_2 completion) {
    }

    public abstract Object i(Object result);

    public abstract d_2 c(Object value, d_2 completion);

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        i(result);
    }
}
