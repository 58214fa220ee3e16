// Stand-in: Kotlin's SuspendLambda under the renamed name the video loaders extend (invokeSuspend, create). A block
// that never suspends: resuming it runs its body.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class CoroutineImpl implements y9.d_2<Object> {
    protected CoroutineImpl(y9.d_2<?> completion) {
    }

    public abstract Object invokeSuspend(Object result);

    public abstract y9.d_2<w9.g_2> create(Object value, y9.d_2<?> completion);

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        invokeSuspend(result);
    }
}
