// Stand-in: kotlinx.coroutines' Dispatchers.IO under a renamed holder.
package schedulers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatchers {
    public static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    private IoDispatchers() {
    }
}
