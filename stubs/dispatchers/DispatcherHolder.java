// Stand-in: kotlinx.coroutines' main dispatcher under a renamed holder (MainDispatcherLoader.dispatcher).
package dispatchers;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherHolder {
    public static final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();

    private DispatcherHolder() {
    }
}
