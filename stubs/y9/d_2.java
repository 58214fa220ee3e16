// Stand-in: Kotlin's Continuation under its shrunk name; it is kotlin.coroutines.Continuation.
package y9;

public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
