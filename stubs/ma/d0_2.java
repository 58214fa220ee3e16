// Stand-in: kotlinx.coroutines' Dispatchers under its shrunk name: b is Dispatchers.IO.
package ma;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private d0_2() {
    }
}
