// Stand-in: kotlinx.coroutines' MainDispatcherLoader under its shrunk name: a is the main (UI thread) dispatcher.
package pa;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class k_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private k_2() {
    }
}
