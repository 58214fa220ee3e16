// Stand-in: Kotlin's Unit (kotlin.Unit) under its shrunk name: the one value a coroutine block returns.
package w9;

public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }
}
